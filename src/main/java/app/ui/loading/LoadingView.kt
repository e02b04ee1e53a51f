/*
 * Full-screen loading overlay that inflates its own layout and hides the message or background
 * according to XML attributes. It ties the ball animation to window attachment and to visibility.
 * The companion adds an instance over the root container returned by findRootView and later
 * removes it by the tag that marks it. Both calls must therefore get a context that resolves to
 * the same root.
 */
package app.ui.loading

import ads.findRootView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norroro.money.R
import com.norroro.money.ui.view.loading.DoubleColorBallAnimationView

internal class LoadingView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    lateinit var loadingAnimation: DoubleColorBallAnimationView
    lateinit var messageView: TextView

    init {
        inflate(context, R.layout.layout_loading, this)
        // The same dimension value is used for all four paddings.
        context.resources.getDimension(R.dimen.dp_40).toInt().let { setPadding(it, it, it, it) }
        loadingAnimation = findViewById(R.id.loading_animation)
        messageView = findViewById(R.id.loading_message)

        // Both flags default to true, so a view built in code, or without these attributes, shows
        // both message and background.
        context.obtainStyledAttributes(attributeSet, R.styleable.LiteLoadingView).apply {
            val showMessage = getBoolean(R.styleable.LiteLoadingView_showMessage, true)
            val showBackground = getBoolean(R.styleable.LiteLoadingView_showBackground, true)
            messageView.visibility = if (showMessage) View.VISIBLE else View.GONE
            findViewById<View>(R.id.view_background).visibility =
                if (showBackground) View.VISIBLE else View.GONE
            // Typed arrays are pooled and must be returned once they have been read.
            recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An overlay attached while hidden does not animate until setVisibility makes it visible.
        if (visibility == View.VISIBLE) {
            loadingAnimation.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stopping on detach keeps the animation from running for a view that is no longer on
        // screen.
        loadingAnimation.stop()
    }


    fun setMessage(message: CharSequence?) {
        // Null or empty text falls back to the pleaseWait string instead of leaving the message
        // blank.
        if (message.isNullOrEmpty()) {
            messageView.text = context.getString(R.string.pleaseWait)
        } else {
            messageView.text = message
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            loadingAnimation.start()
        } else if (loadingAnimation.isRunning) {
            loadingAnimation.stop()
        }
    }

    companion object {
        fun showLoadingView(context: Context, view: View? = null, flags: Int = 0) {
            val loadingView = LoadingView(context).apply {
                // Overlays shown through this method never show a message.
                messageView.visibility = View.GONE
            }
            val rootContainer = findRootView(context)
            // If the root is not a ViewGroup, nothing is added.
            if (rootContainer is ViewGroup) {
                // the root tags the overlay so that it can be found again on removal
                loadingView.tag = rootContainer
                rootContainer.addView(
                    loadingView, ViewGroup.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        ConstraintLayout.LayoutParams.MATCH_PARENT
                    )
                )
            }
        }

        fun removeLoadingView(context: Context, view: View? = null, flags: Int = 0) {
            findRootView(context).let {
                if (it is ViewGroup) {
                    // findViewWithTag compares tags with equals, so this finds an overlay that was
                    // tagged with this root; if several were added, only one is removed per call.
                    it.removeView(it.findViewWithTag(it))
                }
            }
        }
    }
}
