/*
 * Shows a non-cancelable reward dialog whose layout has two frames. show needs a live activity; it
 * wraps onDismiss in a logging OnDismissAction and sets AnimateReward as the show listener.
 * initData puts a RewardReceivedView in the right frame. That view's AnimatedRewardAction either
 * swaps in a RewardView on the left, or closes the dialog. Both paths end in dismissIfAttached,
 * which reports onDismiss only while the activity is not finishing.
 */
package app.reward

import ads.findActivity
import android.content.Context
import android.os.Bundle
import android.view.View
import app.base.reflect.BaseDialog
import app.binding.FrameContainerBinding
import com.norroro.money.R
import com.norroro.money.data.model.Reward

class RewardDialog(
    context: Context,
    val placement : String?,
    val reward: Reward,
    private val source : RewardSource?,
    private val onDismiss: (() -> Unit)?
) : BaseDialog<FrameContainerBinding>(context) {

    companion object {
        const val LT = "RewardDialogTAG"
        fun show(
            context: Context,
            reward: Reward,
            source: RewardSource? = null,
            placement: String? = null,
            onDismiss: (() -> Unit)? = null,
            listener: ((Boolean) -> Unit)? = null
        ) {
            val activity = context.findActivity()
            if (activity != null && !activity.isFinishing) {
                RewardDialog(context, placement, reward, source, OnDismissAction(onDismiss)).also { dialog ->
                    dialog.setOnShowListener(AnimateReward(listener))
                }.show()
            } else {
                // Nothing can be shown, so report the dismissal right away.
                onDismiss?.invoke()
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.dialog_reward

    override fun initView() {
        setCancelable(false)
    }

    override fun initData() {
        binding.rightFrame.visibility = View.VISIBLE
        val view = RewardReceivedView(
            context = context,
            content = placement,
            reward = reward,
            position = source,
            onDismiss = AnimatedRewardAction(this)
        )
        binding.rightFrame.addView(view)
    }

    // Dismisses only while the hosting activity is still alive.
    fun dismissIfAttached(){
        this@RewardDialog.context.findActivity()?.let { activity ->
            if (!activity.isFinishing) {
                try {this@RewardDialog.dismiss()} catch (e : Exception) {}
                // This runs even if dismiss threw, so the caller still hears of the dismissal.
                // When the activity is finishing or cannot be found, neither step happens.
                onDismiss?.invoke()
            }
        }
    }

}
