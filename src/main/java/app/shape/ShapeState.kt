/*
 * A mutable holder for a shape's geometry, paint, clipping, stroke, fill and checked state. It has
 * no logic, so its owner keeps the fields consistent.
 */
package app.shape

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import app.locale.dpToPx

class ShapeState {

	companion object {
		val zeroDp = dpToPx(0).toFloat()
	}

	var paint = Paint()

	var path = Path()

	var bounds = RectF()

	var dirty = false

	var shapeType = 1

	/**
	 * Eight floats, an x and a y radius for each of four corners.
	 */
	var cornerRadii = FloatArray(4 * 2)

	var listener: ViewToggleListener? = null

	var clipEnabled = false

	var region = Region()

	var strokeWidth = 0

	var strokeColors: ColorStateList? = null

	var fillAlpha = 0x00

	var fillType = 0

	var isChecked = false

}
