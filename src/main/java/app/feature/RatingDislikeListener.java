/*
 * Handles a click with the action that kind selects on target; for kind 1 the target must be a
 * RatingDialog, or the cast throws.
 */
package app.feature;

import android.view.View;

import app.money.dialog.RatingDialog;

/**
 * Kind 1 is the rating dialog's "dislike" answer: it turns the rating prompt off for good and
 * closes the dialog.
 */
public final class RatingDislikeListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public RatingDislikeListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 1 ignores the click.
        switch (kind) {
            case 1: {
                RatingDialog dialog = (RatingDialog) target;
                // The flag is stored before the dialog is dismissed.
                RatingDialog.PREF_RATING_US_DISLIKE.put(Boolean.TRUE);
                dialog.dismiss();
                return;
            }
        }
    }

}
