package com.like;

/** Small stand-in for the LikeButton library's listener (no registry serves that library). */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
