package coroutines

/**
 * A named marker object compared by identity (a coroutine "symbol"); [kind] is kept as given.
 */
class Symbol(@JvmField val symbol: String, @JvmField val kind: Int) {
    override fun toString(): String = "<$symbol>"
}
