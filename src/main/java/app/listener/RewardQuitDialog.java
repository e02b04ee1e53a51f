/*
 * Builds the quit prompt from dialog_reward_quit and gives both buttons click listeners that hold
 * this dialog with kind 0. callback is a public field left for the caller to set.
 */
package app.listener;

import android.app.Activity;
import android.app.Dialog;

import com.norroro.money.R;

/**
 * Asks whether to leave a custom rewarded ad before its reward: "quit" reports true, "continue"
 * (or any other dismissal, through RewardDismissListener) reports false.
 */
public final class RewardQuitDialog extends Dialog {

    public Callback callback;

    public RewardQuitDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_reward_quit);
        findViewById(R.id.btn_reward_quit).setOnClickListener(new SpinClickListener(this, 0));
        findViewById(R.id.btn_reward_continue).setOnClickListener(new DismissClickListener(this, 0));
    }

    public interface Callback {
        void onResult(boolean quit);
    }
}
