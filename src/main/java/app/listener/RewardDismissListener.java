/*
 * Reports a false result to the quit-dialog callback whenever the dialog it is attached to is
 * dismissed, after writing a debug log line; a null callback is skipped.
 */
package app.listener;

import android.content.DialogInterface;

import app.debug.DebugLog;

public final class RewardDismissListener implements DialogInterface.OnDismissListener{

    public final RewardQuitDialog.Callback callback;

    public RewardDismissListener(RewardQuitDialog.Callback callback){
        this.callback = callback;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        DebugLog.debug("AcbRewardQuitDialog", "show :  setOnDismissListener onDismiss");
        if (callback != null) {
            callback.onResult(false);
        }
    }

}
