/*
 * Plain holder with no behaviour of its own: other code assigns the bitmap, canvas, paint, path
 * and config, and reads them back. Reading a lateinit field before it is assigned throws
 * UninitializedPropertyAccessException, while view, listener and fadeAnimator start as null.
 */
package app.scratch

import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View

/**
 * Mask state shared by the layout listener and controller; the lateinit fields must be assigned
 * before any touch or fade reads them.
 */
class ScratchEraseDrawer<T : View> {

    //--------------------------------------> property <--------------------------------------

    interface SizeListener {

        fun onSizeChanged(width: Int, height: Int)

    }

    //scratchView
    var view: T? = null
    //遮罩bitmap
    lateinit var mMaskBitmap: Bitmap
    //控制绘制到bitmap上
    lateinit var mMaskCanvas: Canvas
    //绘制画笔
    lateinit var mErasePaint: Paint
    //最终绘制路径,画笔
    lateinit var mErasePath: Path
    //配置信息
    lateinit var config: ScratchConfig
    //监听
    var listener: SizeListener? = null
    //属性动画
    var fadeAnimator: ObjectAnimator? = null

}
