/*
 * Paints a scratch mask over this frame layout's normal contents, but only when an attached
 * controller reports itself available. The mask bitmap comes from the controller's drawer and is
 * drawn at the top-left corner.
 */
package com.norroro.money.ui.scratch.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import app.scratch.ScratchController

class ScratchLayout(context: Context, attrs: AttributeSet?) : FrameLayout(
    context, attrs, 0
) {

    var scratchController: ScratchController? = null

    /**
     * Runs after the default drawing, so the mask covers the layout's own drawing.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        scratchController?.let {
            if (it.available) {
                val scratchDrawer = it.drawer
                canvas?.drawBitmap(scratchDrawer.mMaskBitmap, 0f, 0f, null)
            }
        }
    }

}
