package range

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val end = last

    /**
     * Empty when first lies past last in the step's direction; next then starts at end, so the
     * first nextInt throws.
     */
    var hasRemaining = if (step > 0) first <= last else first >= last
    var next = if (hasRemaining) first else end

    override fun nextInt(): Int {
        val value = next
        // Reaching end yields it once and clears hasRemaining, so a later call throws instead of
        // stepping past last.
        if (value == end) {
            if (!hasRemaining) throw NoSuchElementException()
            hasRemaining = false
        } else {
            next += step
        }
        return value
    }

    override fun hasNext(): Boolean = hasRemaining
}
