/*
 * Renders one scratch card at a time: a title with the reward value and two inline icons, six slot
 * images tinted by lock state, and a freshly inflated ScratchLayout whose cover is erased by
 * touch. showResult does all of this for a ScratchResult and moves the single ScratchController
 * and its drawer onto the new layout. When scratching completes, the listener shows a RewardDialog
 * for the current result, and dismissing it can draw the next card through
 * ScratchDrawer.drawScratchResult and showResult again.
 */
package com.norroro.money.ui.scratch

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.reward.RewardService
import app.reward.ScratchDrawer
import com.norroro.app.libcommon.ui.base.view.BaseWidget
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.scratch.view.ScratchLayout
import app.binding.ScratchBaseBinding
import app.reward.RewardDialog
import ads.makeChildrenVisible
import app.locale.dp
import app.color.ScratchResult
import app.render.DefaultRenderer
import app.render.ValueRenderer
import app.scratch.LayoutListener
import app.scratch.ScratchController
import app.scratch.ScratchRewardCallback
import app.viewmodel.ApplicationViewModel

class ScratchWidget : BaseWidget<ScratchBaseBinding, ApplicationViewModel>() {
    /**
     * Holds the six slot icons in order; result.items is mapped onto them by position, so a result
     * may carry at most six items.
     */
    val slotImages = arrayListOf<ImageView>()

    override fun getLayoutId(): Int {
        return R.layout.widget_scratch
    }

    /**
     * One controller, with its one drawer, is reused for every card; showResult resets its flags
     * and moves it to each new layout.
     */
    val scratchController = ScratchController()
    /**
     * Set at the end of showResult and read when scratching completes, so the dialog uses the card
     * currently on screen.
     */
    var currentResult: ScratchResult? = null

    override fun onInitView() {
        slotImages.add(binding.scratchContent.firstIcon)
        slotImages.add(binding.scratchContent.secondIcon)
        slotImages.add(binding.scratchContent.thirdIcon)
        slotImages.add(binding.scratchContent.fourthIcon)
        slotImages.add(binding.scratchContent.fifthIcon)
        slotImages.add(binding.scratchContent.sixthIcon)
        showResult(ScratchDrawer.drawScratchResult())
    }

    fun showResult(result: ScratchResult) {
        val scratchValue = result.reward.countText
        val text = context.getString(
            R.string.scratch_reward_title, scratchValue
        )
        val spannableString = SpannableString(text)
        val builder = SpannableStringBuilder(spannableString)
        // Both inline icons are bounded to a square of this edge length.
        val iconSize = 20.dp()

        // image
        val item = result.mainItem
        val trophyDrawable = ContextCompat.getDrawable(context, item.iconRes)
        trophyDrawable?.let {
            it.setBounds(0, 0, iconSize, iconSize)
            val imageSpan = ImageSpan(it)
            // The main item icon replaces the first "A" in the formatted title, which can fall
            // inside the value text if that contains one.
            val indexTrophy = text.indexOf("A")
            builder.setSpan(imageSpan, indexTrophy, indexTrophy + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // text
        val colorVal = ContextCompat.getColor(context, R.color.color_1)
        val colorSpan = ForegroundColorSpan(colorVal)
        // Colors the first occurrence of the value text; with a value of 50, the two characters of
        // "50" get color_1.
        val startVal = text.indexOf(scratchValue)
        builder.setSpan(colorSpan, startVal, startVal + scratchValue.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // Cash rewards pick the dollar icon through ValueRenderer; others fall to DefaultRenderer,
        // which the when below maps to the gift icon.
        val iconRenderer = result.reward.let {
            if (it.isCash) {
                ValueRenderer(R.drawable.ic_dollar)
            } else {
                DefaultRenderer
            }
        }
        val iconRes = when (iconRenderer) {
            is DefaultRenderer -> R.drawable.ic_gift2
            is ValueRenderer -> (iconRenderer.value as Number).toInt()
        }
        val drawableNow = ContextCompat.getDrawable(context, iconRes)
        drawableNow?.let {
            it.setBounds(0, 0, iconSize, iconSize)
            val imageSpan2 = ImageSpan(it)
            // The reward-type icon replaces the first "C" in the formatted title.
            val indexNow = text.indexOf("C")
            builder.setSpan(imageSpan2, indexNow, indexNow + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.liteTextView.text = builder

        // scratch view
        binding.frameLayout.removeAllViews()
        // With attachToRoot true, inflate returns frameLayout itself, so findViewById searches the
        // wrapper just added; removeAllViews beforehand keeps only one wrapper in place.
        val scratchLayout = LayoutInflater.from(context).inflate(
            R.layout.scratch_wrapper, binding.frameLayout, true
        ).findViewById<ScratchLayout>(R.id.scratchLayout)

        // reset the controller and detach the previous drawer view
        val controller = scratchController
        // Clears the finished flag, progress and layout before the swap; isFinished being false is
        // also what tells onDismiss that a new card is up.
        controller.isFinished = false
        controller.isScratchEnabled = false
        controller.progress = 0.0f
        controller.layout = null
        val oldDrawer = controller.drawer
        // The old drawer view is restored to full opacity and visibility, children included, then
        // detached so the drawer no longer points at the removed layout.
        oldDrawer.view?.alpha = 1.0f
        oldDrawer.view?.visibility = View.VISIBLE
        oldDrawer.view.makeChildrenVisible()
        oldDrawer.view = null

        // attach the controller to the new layout
        controller.layout = scratchLayout
        scratchLayout.scratchController = controller
        scratchLayout.clearAnimation()
        controller.layout!!.visibility = View.VISIBLE
        controller.layout!!.invalidate()
        controller.isScratchEnabled = false
        controller.isFinished = false

        // set up the drawer that erases the cover
        val drawer = controller.drawer
        val drawerView: View = controller.layout!!
        val config = controller.config
        drawer.view = drawerView
        drawer.config = config
        drawer.listener = controller
        // ViewGroups skip onDraw by default, so drawing is turned on; a software layer gives the
        // view its own bitmap, letting the CLEAR paint make the cover transparent rather than
        // drawing over what lies beneath.
        drawerView.setWillNotDraw(false)
        drawerView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        drawer.mErasePaint = Paint()
        // Strokes drawn with this paint clear pixels along a round-capped, round-joined path of
        // config.strokeWidth.
        drawer.mErasePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        drawer.mErasePaint.style = Paint.Style.STROKE
        drawer.mErasePaint.strokeCap = Paint.Cap.ROUND
        drawer.mErasePaint.strokeJoin = Paint.Join.ROUND
        drawer.mErasePaint.isAntiAlias = true
        drawer.mErasePaint.strokeWidth = config.strokeWidth
        drawer.mErasePath = Path()
        // Each call registers a LayoutListener with this view and drawer on the new layout's tree
        // observer.
        drawerView.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(drawerView, drawer))
        controller.layout!!.setOnTouchListener(controller)

        // Scratching is switched on only after the layout, drawer and touch listener are all
        // attached.
        scratchController.isScratchEnabled = true
        // The listener is replaced on every call; progress and start events are ignored.
        scratchController.listener = object : ScratchController.ScratchListener {
            override fun onProgress(progress: Float) = Unit
            override fun onStart() = Unit
            override fun onCompleted() {
                // Winning results show their own reward. Otherwise a reward is obtained from
                // RewardService with source SCRATCH. Either value is cast to Reward; a credited
                // reward goes to ScratchRewardCallback (new card, tasks, rating), and closing the
                // dialog draws a new card if that has not happened.
                currentResult?.let { result ->
                    val rewardRenderer = result.reward.let {
                        if (it.isWin) {
                            ValueRenderer(result.reward)
                        } else {
                            DefaultRenderer
                        }
                    }
                    when (rewardRenderer) {
                        is DefaultRenderer -> {
                            RewardService.obtainReward(Reward.Source.SCRATCH)
                        }
                        is ValueRenderer -> rewardRenderer.value
                    }.let {
                        val reward = it as Reward
                        // onDismiss checks controller.isFinished: showResult resets it to false,
                        // so once a new card has been drawn, the dismissal draws no second one.
                        RewardDialog.show(
                            context, reward,
                            listener = ScratchRewardCallback(this@ScratchWidget, reward),
                            onDismiss = { if (controller.isFinished) showResult(ScratchDrawer.drawScratchResult()) }
                        )
                    }
                }
            }
        }
        // Slots are filled by position: unlocked items show full color and locked ones are
        // desaturated to grey, e.g. a locked third item greys thirdIcon.
        currentResult = result
        var index = 0
        result.items.forEach {
            val indexer = index++
            if (it.isUnlocked) {
                slotImages[indexer].colorFilter = null
            } else {
                val matrix = ColorMatrix().apply {
                    setSaturation(0.0f)
                }
                val colorFilter = ColorMatrixColorFilter(matrix)
                slotImages[indexer].colorFilter = colorFilter
            }
            slotImages[indexer].setImageResource(it.iconRes)
        }
    }
}
