package util.random

import java.util.Random

/**
 * A RandomSource over a java.util.Random: impl() gives the Random, nextIntBetween(from, until)
 * the bounded draw.
 */
abstract class AbstractPlatformRandom : RandomSource() {
    abstract fun impl(): Random

    open fun nextIntBetween(from: Int, until: Int): Int = super.nextInt(from, until)

    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (impl().nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int = impl().nextInt()

    override fun nextInt(range: Int): Int = impl().nextInt(range)

    override fun nextInt(from: Int, until: Int): Int = nextIntBetween(from, until)
}
