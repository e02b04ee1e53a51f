/*
 * Wraps one value as the non-empty case of ItemRenderer.
 */
package app.render

internal class ValueRenderer<T>(val value:T) : ItemRenderer<T>()
