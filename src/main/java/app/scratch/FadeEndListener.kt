/*
 * Runs once the cover's fade animation ends: it recycles the drawer's mask bitmap, hides the
 * drawer's view, calls makeChildrenVisible on it, then runs the optional finish callback.
 */
package app.scratch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import ads.makeChildrenVisible

class FadeEndListener<T : View>(val drawer: ScratchEraseDrawer<T>, private val onFinish: (() -> Unit)?) : AnimatorListenerAdapter() {

    //--------------------------------------> property <--------------------------------------

    override fun onAnimationEnd(animation: Animator) {
        drawer.mMaskBitmap.recycle()
        drawer.view?.visibility = View.GONE
        drawer.view.makeChildrenVisible()
        onFinish?.invoke()
    }

}
