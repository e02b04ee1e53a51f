/*
 * Shows a prize wheel: a spinner background fills the frame, and a spin board sits centred on it.
 * Rules must be loaded first; loading scales one icon per rule and splits the circle into equal
 * sectors. A spin then animates the board's rotation onto the sector matching a reward. The
 * board's spinning flag is set when a spin starts and blocks new spins while it is set.
 */
package com.norroro.money.ui.spin.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.spin.LuckySpinRule
import spinboard.SpinBoard
import ui.loader.SpinnerAnimationListener
import ui.loader.SpinnerView
import kotlin.math.min

class LuckySpin(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val background: SpinnerView by lazy {
        SpinnerView(context)
    }
    private val spinBoard: SpinBoard by lazy {
        SpinBoard(context)
    }

    /**
     * The background goes in at index 0, so the board, added after it, draws on top.
     */
    init {
        background.layoutParams= LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(background,0)
        addView(spinBoard)
    }

    fun setRules(rules: List<LuckySpinRule>) {
        val board = spinBoard
        // At least two rules are required, so an empty or single-rule list throws.
        if (rules.size <= 1) {
            throw IllegalArgumentException("Spin Data can not be less 1")
        }
        board.rules.clear()
        board.rules.addAll(rules)
        // Icons are appended in rule order, so each icon shares its rule's index.
        for (rule in board.rules) {
            val bitmap = BitmapFactory.decodeResource(board.resources, rule.drawableResId)
            // Fit the icon into the maximum icon box, keeping its aspect ratio
            val ratio = bitmap.width.toFloat() / bitmap.height
            // Example: a 200x100 image has ratio 2, so the height starts at half the maximum
            // width. If that height is still above the maximum height, the height is capped there
            // and the width becomes twice it.
            var width = SpinBoard.MAX_ICON_WIDTH
            var height = width / ratio
            if (height > SpinBoard.MAX_ICON_HEIGHT) {
                width = SpinBoard.MAX_ICON_HEIGHT * ratio
                height = SpinBoard.MAX_ICON_HEIGHT
            }
            board.iconBitmaps.add(Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), false))
        }
        // Each rule gets an equal slice; for example, 8 rules give 45 degrees each.
        board.sweepAngle = 360f / rules.size
        board.postInvalidate()
    }

    fun isSpinning(): Boolean = spinBoard.spinning

    fun spinToReward(
        reward: Reward,
        startAction: (() -> Unit)?,
        endAction: (() -> Unit)?
    ): Boolean {
        if (spinBoard.spinning) {
            return false
        }
        val board = spinBoard
        // The match needs both the type label and the exact award; with no match, the index is -1.
        val index = board.rules.indexOfFirst {
            it.type == reward.type.label && it.award == reward.count
        }
        board.pivotX = board.centerX
        board.pivotY = board.centerY
        val targetAngle = index * board.sweepAngle
        // This is the forward distance to the target: at rotation 100 with target 90, the offset
        // is 360 - 100 + 90 = 350.
        val offset = 360f - board.rotation % 360f + targetAngle
        // Turn a few extra full rounds before stopping on the reward's sector
        val rounds = (Math.random() * 5 + 3).toInt()
        val animator = ValueAnimator.ofFloat(board.rotation, board.rotation + (offset + rounds * 360))
        animator.interpolator = AccelerateDecelerateInterpolator()
        // The rounds value is 3 to 7, so a spin lasts 2.25 to 5.25 seconds.
        animator.duration = rounds * 750L
        animator.addUpdateListener {
            board.rotation = it.animatedValue as Float
        }
        animator.addListener(SpinnerAnimationListener(board, endAction, startAction))
        // The flag is set before the animation starts, so any call made during the spin returns
        // false.
        board.spinning = true
        animator.start()
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The board's side is 80% of the smaller measured side; for example, 1000x600 gives 480.
        val size = (min(measuredWidth, measuredHeight) * 0.8).toInt()
        val layoutParams = spinBoard.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = size
        layoutParams.height = size
        layoutParams.gravity = Gravity.CENTER
        spinBoard.layoutParams = layoutParams
    }
}
