package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomSource : gd.a_2() {
    override fun i(): Random = ThreadLocalRandom.current()

    /**
     * `until` is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun h(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
