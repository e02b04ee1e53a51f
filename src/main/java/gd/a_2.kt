package gd

import java.util.Random
import util.random.RandomSource

/**
 * A RandomSource over a java.util.Random: i() gives the Random, h(from, until) the bounded draw.
 */
abstract class a_2 : RandomSource() {
    abstract fun i(): Random

    open fun h(from: Int, until: Int): Int = super.nextInt(from, until)

    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (i().nextInt() ushr (32 - bitCount))

    override fun nextInt(): Int = i().nextInt()

    override fun nextInt(range: Int): Int = i().nextInt(range)

    override fun nextInt(from: Int, until: Int): Int = h(from, until)
}
