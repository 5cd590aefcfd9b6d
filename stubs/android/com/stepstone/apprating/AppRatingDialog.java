/*
 * Builds a plain AlertDialog each time show is called. The rating listener is looked up only when
 * a button is clicked, first on the target fragment and then on the activity; if neither
 * implements it, the click does nothing. The comment box is always created, so a positive click
 * with the box disabled passes an empty comment.
 */
package com.stepstone.apprating;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.stepstone.apprating.listener.RatingDialogListener;

import java.util.List;

/**
 * Small stand-in for the AppRatingDialog library (no registry serves it): an AlertDialog with
 * five stars, the note of the chosen star and a comment box. Its buttons call the target
 * fragment's RatingDialogListener, else the activity's. Colours and animation are accepted and
 * not applied.
 */
public class AppRatingDialog {
    private final FragmentActivity activity;
    private final Builder b;
    private Fragment target;

    private AppRatingDialog(FragmentActivity activity, Builder b) {
        this.activity = activity;
        this.b = b;
    }

    public AppRatingDialog setTargetFragment(Fragment fragment, int requestCode) {
        target = fragment;
        return this;
    }

    private RatingDialogListener listener() {
        if (target instanceof RatingDialogListener) return (RatingDialogListener) target;
        return activity instanceof RatingDialogListener ? (RatingDialogListener) activity : null;
    }

    public void show() {
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        TextView desc = new TextView(activity);
        desc.setText(b.description);
        final RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        stars.setStepSize(1);
        stars.setRating(b.rating);
        final TextView note = new TextView(activity);
        final EditText comment = new EditText(activity);
        comment.setHint(b.hint);
        stars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int i = (int) rating;
                // Star count i picks note i-1: with five notes, 3 stars shows the third note. A
                // count of 0, or one beyond the list, shows an empty note.
                note.setText(b.notes != null && i >= 1 && i <= b.notes.size() ? b.notes.get(i - 1) : "");
            }
        });
        // Calls the listener once by hand, so the note for the default rating shows before the
        // user touches a star.
        stars.getOnRatingBarChangeListener().onRatingChanged(stars, b.rating, false);
        box.addView(desc);
        box.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        box.addView(note);
        if (b.commentEnabled) box.addView(comment);
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RatingDialogListener l = listener();
                if (l == null) return;
                // The rating is cast to int; with a step size of 1 the stars always hold a whole
                // number.
                if (which == DialogInterface.BUTTON_POSITIVE) l.onPositiveButtonClicked((int) stars.getRating(), comment.getText().toString());
                else if (which == DialogInterface.BUTTON_NEGATIVE) l.onNegativeButtonClicked();
                else l.onNeutralButtonClicked();
            }
        };
        AlertDialog d = new AlertDialog.Builder(activity).setTitle(b.title).setView(box)
                .setPositiveButton(b.positive, click).setNegativeButton(b.negative, click)
                .setNeutralButton(b.neutral, click).setCancelable(b.cancelable).create();
        d.setCanceledOnTouchOutside(b.cancelOutside);
        d.show();
    }

    public static class Builder {
        private String positive = "OK", negative = "Cancel", neutral, title, description, hint;
        private List<String> notes;
        private int rating = 3;
        private boolean commentEnabled = true, cancelable = true, cancelOutside = true;

        public Builder setPositiveButtonText(String text) { positive = text; return this; }
        public Builder setNegativeButtonText(String text) { negative = text; return this; }
        public Builder setNeutralButtonText(String text) { neutral = text; return this; }
        public Builder setNoteDescriptions(List<String> list) { notes = list; return this; }
        public Builder setDefaultRating(int value) { rating = value; return this; }
        public Builder setTitle(String text) { title = text; return this; }
        public Builder setDescription(String text) { description = text; return this; }
        public Builder setCommentInputEnabled(boolean enabled) { commentEnabled = enabled; return this; }
        public Builder setHint(String text) { hint = text; return this; }
        public Builder setCancelable(boolean value) { cancelable = value; return this; }
        public Builder setCanceledOnTouchOutside(boolean value) { cancelOutside = value; return this; }
        public Builder setStarColor(int color) { return this; }
        public Builder setNoteDescriptionTextColor(int color) { return this; }
        public Builder setTitleTextColor(int color) { return this; }
        public Builder setDescriptionTextColor(int color) { return this; }
        public Builder setHintTextColor(int color) { return this; }
        public Builder setCommentTextColor(int color) { return this; }
        public Builder setCommentBackgroundColor(int color) { return this; }
        public Builder setWindowAnimation(int style) { return this; }

        public AppRatingDialog create(FragmentActivity activity) {
            return new AppRatingDialog(activity, this);
        }
    }
}
