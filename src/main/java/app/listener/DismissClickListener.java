/*
 * Handles clicks whose action is chosen by kind, with target cast to the type that action needs.
 * Kind 0 cancels a RewardQuitDialog, kind 1 closes a RatingDialog and any other kind shows the
 * cash tip for a CashOutActivity. A target of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.listener;

import android.view.View;

import com.norroro.money.ui.money.CashOutActivity;

import app.money.dialog.CashTipDialog;
import app.money.dialog.RatingDialog;

public final class DismissClickListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public DismissClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RewardQuitDialog dialog = (RewardQuitDialog) target;
                RewardQuitDialog.Callback callback = dialog.callback;
                if (callback != null) {
                    // Reports false, the same result the dialog's dismiss listener would otherwise
                    // send.
                    callback.onResult(false);
                }
                // detach so dismissing does not report a second result
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                return;
            }
            case 1: {
                RatingDialog dialog = (RatingDialog) target;
                dialog.dismiss();
                return;
            }
            default: {
                CashOutActivity activity = (CashOutActivity) target;
                CashTipDialog.showCashTip(activity);
                return;
            }
        }
    }

}
