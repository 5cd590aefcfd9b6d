/*
 * The real LikeButton draws an animated heart icon, but this stub shows a plain text heart with no
 * animation.
 */
package com.like;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Small stand-in for the LikeButton library's heart (no registry serves that library): a heart
 * character that a tap toggles, telling the listener liked/unLiked.
 */
public class LikeButton extends TextView implements View.OnClickListener {
    private boolean liked;
    private OnLikeListener listener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(24);
        setOnClickListener(this);
        setLiked(false);
    }

    public void setLiked(Boolean status) {
        liked = status;
        setText(liked ? "\u2665" : "\u2661");
        setTextColor(liked ? Color.RED : Color.GRAY);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setOnLikeListener(OnLikeListener likeListener) {
        listener = likeListener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (listener != null) {
            if (liked) listener.liked(this);
            else listener.unLiked(this);
        }
    }
}
