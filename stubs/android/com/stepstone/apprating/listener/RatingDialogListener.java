package com.stepstone.apprating.listener;

/** Small stand-in for the AppRatingDialog library's listener (no registry serves that library). */
public interface RatingDialogListener {
    void onPositiveButtonClicked(int rate, String comment);

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();
}
