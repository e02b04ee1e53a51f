package util

/**
 * The running state of a text encoding: [msg] the message, [pos] the position in it,
 * [codewords] the codewords written so far, [newEncoding] the mode to switch to (-1 while
 * unchanged).
 */
class EncoderContext(@JvmField val msg: String) {
    @JvmField
    var pos: Int = 0

    @JvmField
    val codewords: StringBuilder = StringBuilder(msg.length)

    @JvmField
    var newEncoding: Int = -1

    /** The character at the current position. */
    fun currentChar(): Char = msg[pos]
}
