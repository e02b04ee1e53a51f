package app.scratch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import ads.makeChildrenVisible

class LayoutListener(private val view: View, private val drawer: ScratchEraseDrawer<View>) : ViewTreeObserver.OnGlobalLayoutListener {

    //--------------------------------------> property <--------------------------------------

    override fun onGlobalLayout() {
        //show children
        view.makeChildrenVisible()

        //创建遮罩
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val drawingCache = view.drawingCache ?: Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        // A mutable copy of the cache: it stays valid after the drawing cache is disabled below,
        // and the mask canvas can draw on it.
        val bitmap = drawingCache.copy(Bitmap.Config.ARGB_8888, true)
        drawer.mMaskBitmap = bitmap
        drawer.mMaskCanvas = Canvas(drawer.mMaskBitmap)
        view.isDrawingCacheEnabled = false

        //hide children
        if (view is ViewGroup) {
            // Children stay hidden under the mask until the fade end restores them.
            view.children.forEach { it.visibility = View.GONE }
        }

        //callback
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        drawer.listener?.onSizeChanged(view.width, view.height)
    }


}
