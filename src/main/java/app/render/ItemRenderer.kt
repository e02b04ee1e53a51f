package app.render

/**
 * Either no value (DefaultRenderer) or one value (ValueRenderer); sealed so a `when` over the two
 * is exhaustive.
 */
sealed class ItemRenderer<out T>
