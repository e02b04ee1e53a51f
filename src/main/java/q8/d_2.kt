package q8

/**
 * The running state of a text encoding: [a] the message, [f] the position in it, [e] the
 * codewords written so far, [g] the mode to switch to (-1 while unchanged).
 */
class d_2(@JvmField val a: String) {
    @JvmField
    var f: Int = 0

    @JvmField
    val e: StringBuilder = StringBuilder(a.length)

    @JvmField
    var g: Int = -1

    /** The character at the current position. */
    fun b(): Char = a[f]
}
