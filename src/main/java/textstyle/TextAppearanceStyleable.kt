package textstyle

/**
 * Reapplies a text appearance style to a view after the platform has applied it.
 */
interface TextAppearanceStyleable {
    fun applyAppearance(resId: Int)
}
