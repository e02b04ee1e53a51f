package util

/**
 * One encodation mode of a text encoder: encode(context) encodes from the context's position on.
 */
interface Encoder {
    fun encode(context: EncoderContext)
}
