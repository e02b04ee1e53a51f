/*
 * Shows a collected reward with a Lottie collect animation. The balance first reads originValue
 * and then counts up by changeValue. init inflates the layout, picks the cash or token animation,
 * writes the starting balance and posts playCollectAnimation. When the animation starts, the
 * content slides in. When it ends, the Lottie view is hidden, the change counts up, and 500 ms
 * later onDismiss gets this view.
 */
package app.reward

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import app.format.formatBalance
import app.render.DefaultRenderer
import app.render.ValueRenderer

@SuppressLint("ViewConstructor")
class RewardView(
    context : Context,
    val type : Reward.Type,
    val originValue : Float,
    val changeValue : Float,
    val onDismiss : (view : RewardView) -> Unit
) : FrameLayout(context) {

    /**
     * Only non-animated addBalance calls change this, so after init it holds originValue.
     */
    private var balance = 0f

    /**
     * These are lazy, so each lookup first happens after init has inflated the layout.
     */
    private val view_lottie_animation by lazy {
        findViewById<LottieAnimationView>(R.id.lottie_view)
    }
    private val iv_reward_icon by lazy {
        findViewById<ImageView>(R.id.iv_reward_icon)
    }
    private val layout_reward_content by lazy {
        findViewById<View>(R.id.layout_reward_parent)
    }
    private val tv_reward_balance by lazy {
        findViewById<TextView>(R.id.tv_balance)
    }

    // Plays the collect animation, then counts the change into the balance and dismisses shortly after.
    private fun playCollectAnimation(){
        view_lottie_animation.addAnimatorListener(object: AnimatorListenerAdapter(){
            override fun onAnimationStart(animation: Animator?) {
                slideRewardContent()
            }

            override fun onAnimationEnd(animation: Animator?) {
                view_lottie_animation.visibility = View.INVISIBLE
                addBalance(changeValue, true) {
                    // The pause leaves the final balance on screen before onDismiss runs.
                    Handler().postDelayed({
                        onDismiss.invoke(this@RewardView)
                    }, 500)
                }
            }
        })
        view_lottie_animation.playAnimation()
    }

    // Slides the reward content in from the right during the first half of the animation.
    private fun slideRewardContent(){
        val x = layout_reward_content.translationX
        // Moves the content right by its own width, then animates it back to x. For example, with
        // x 0 and width 300 it goes from 300 to 0.
        layout_reward_content.translationX += layout_reward_content.width
        layout_reward_content
                .animate()
                .translationX(x)
                .setDuration(view_lottie_animation.duration/2)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .start()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.reward_view_layout, this, true)
        // Only CASH uses the cash animation; every other type falls back to the token file.
        val renderer = if (type == Reward.Type.CASH) {
            ValueRenderer("lottie/cash_collect.json")
        } else {
            DefaultRenderer
        }
        val animFilePath = when(renderer){
            is ValueRenderer -> renderer.value
            is DefaultRenderer -> "lottie/token_collect.json"
        }
        view_lottie_animation.setAnimation(animFilePath)
        iv_reward_icon.setImageResource(type.iconResId)
        addBalance(originValue, false , null)
        // The post runs after the current message completes, so in AnimatedRewardAction the
        // animation starts after addView has attached this view.
        Handler().post{
            playCollectAnimation()
        }
    }

    private fun updateBalance(animation: ValueAnimator) {
        // animatedValue runs from 0 to amount and is added to the stored balance. For example,
        // balance 10 and amount 5 show 10 through 15.
        val value = animation.animatedValue as Float + balance
        tv_reward_balance.text = value.formatBalance(type == Reward.Type.CASH)
    }

    /**
     * Animated calls count up over 500 ms and then run onAnimationEnd. Non-animated calls add to
     * balance at once and ignore onAnimationEnd.
     */
    fun addBalance(amount : Float, animated : Boolean, onAnimationEnd : (()->Unit)?){
        if(animated){
            // Counts up from the current balance without storing the new total.
            val anim = ValueAnimator.ofFloat(0f, amount).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        // The Android Animator contract also calls onAnimationEnd after a cancel,
                        // so a cancelled count-up still leads on to onDismiss.
                        onAnimationEnd?.invoke()
                    }
                    override fun onAnimationRepeat(animator: Animator) {
                    }
                    override fun onAnimationCancel(animator: Animator) {
                    }
                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                addUpdateListener {
                    updateBalance(it)
                }
            }
            anim.start()
        } else {
            balance += amount
            tv_reward_balance.text = balance.formatBalance(type == Reward.Type.CASH)
        }
    }

}
