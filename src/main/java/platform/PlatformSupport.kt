package platform

import util.random.ImplRandom
import util.random.RandomSource

/**
 * The platform pieces RandomSource needs: its default source of random numbers.
 */
class PlatformSupport {
    fun defaultRandom(): RandomSource = ImplRandom()
}

@JvmField
val platformSupport = PlatformSupport()
