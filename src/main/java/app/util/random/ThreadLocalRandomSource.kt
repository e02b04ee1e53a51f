/*
 * Backs AbstractPlatformRandom with the calling thread's ThreadLocalRandom, fetched on each call;
 * nextIntBetween returns from inclusive to until exclusive.
 */
package app.util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import util.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun impl(): Random = ThreadLocalRandom.current()

    override fun nextIntBetween(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
}
