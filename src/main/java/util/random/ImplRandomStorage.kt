package util.random

import java.util.Random

/**
 * One java.util.Random per thread, made on first use.
 */
internal class ImplRandomStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
