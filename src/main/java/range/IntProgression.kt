package range

/**
 * A progression of values of type `Int`: the base of [IntRange].
 * @property step the number by which the value is incremented on each step; never 0.
 */
open class IntProgression(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /** The first element in the progression. */
    val first: Int = start

    /** The last element in the progression: endInclusive moved back to the step grid. */
    val last: Int = lastElement(start, endInclusive, step)

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun equals(other: Any?): Boolean =
        other is IntProgression && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last && step == other.step)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * (31 * first + last) + step

    override fun toString(): String = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    private companion object {
        fun mod(a: Int, b: Int): Int {
            val m = a % b
            return if (m >= 0) m else m + b
        }

        fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

        fun lastElement(start: Int, end: Int, step: Int): Int = when {
            step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
            else -> if (start <= end) end else end + differenceModulo(start, end, -step)
        }
    }
}
