/*
 * Holds one scratch card's settings: erase stroke radius, erased fraction counted as complete,
 * fade flag and fade length; DEFAULT uses LocaleUtils.dpToPx(78f), 0.5, true and 500 ms.
 */
package app.scratch

import app.locale.LocaleUtils

data class ScratchConfig(
    val scratchRadius: Float,
    val completePercent: Float,
    val fadeOnClear: Boolean,
    val fadeDuration: Long
) {

    //--------------------------------------> property <--------------------------------------

    /**
     * Width of the erasing stroke.
     */
    val strokeWidth: Float
        get() = scratchRadius

    companion object {

        //default,方便使用
        val DEFAULT = ScratchConfig(LocaleUtils.dpToPx(78f), 0.5f, true, 500L)
    }

}
