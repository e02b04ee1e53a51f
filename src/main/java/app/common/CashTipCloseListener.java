/*
 * Handles a click with the action that kind selects on target; for kind 1 the target must be a
 * CashTipDialog, or the cast throws.
 */
package app.common;

import android.view.View;

import app.money.dialog.CashTipDialog;

/**
 * Kind 1 closes the cash tip dialog.
 */
public final class CashTipCloseListener implements View.OnClickListener{

    public final int kind;

    public final Object target;

    public CashTipCloseListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Any other kind makes the click do nothing.
        switch (kind) {
            case 1: {
                CashTipDialog dialog = (CashTipDialog) target;
                dialog.dismiss();
                return;
            }
        }
    }

}
