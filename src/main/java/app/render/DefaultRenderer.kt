/*
 * Singleton for the empty case; Nothing lets it stand for any ItemRenderer type.
 */
package app.render

internal object DefaultRenderer : ItemRenderer<Nothing>()
