/*
 * Handles a click with the action that kind selects on target. For kind 2 the target is cast to
 * RatingDialog, so it must be one, or the click throws ClassCastException.
 */
package app.common;

import android.view.View;

import app.money.dialog.RatingDialog;

/**
 * Kind 2 is the rating dialog's "like" answer: it swaps the question panel for the rate panel.
 */
public final class RatingLikeListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public RatingLikeListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 2 ignores the click.
        switch (kind) {
            case 2: {
                RatingDialog dialog = (RatingDialog) target;
                dialog.showRatePanel();
                return;
            }
        }
    }

}
