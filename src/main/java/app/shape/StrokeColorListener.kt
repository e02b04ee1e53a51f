/*
 * Callback that receives a stroke color as an Android color int.
 */
package app.shape

interface StrokeColorListener {
    fun setStrokeColor(color: Int)
}
