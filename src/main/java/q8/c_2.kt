package q8

/**
 * One encodation mode of a text encoder: c(context) encodes from the context's position on.
 */
interface c_2 {
    fun c(context: d_2)
}
