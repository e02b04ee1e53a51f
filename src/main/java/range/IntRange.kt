package range

/**
 * A range of values of type `Int`.
 */
public class IntRange public constructor(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {

    companion object {
        /** An empty range of values of type Int. */
        public val EMPTY: IntRange = IntRange(1, 0)
    }

    /**
     * All empty ranges are equal whatever their bounds, so hashCode gives every empty range -1.
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    /**
     * Start above end means empty, which is why EMPTY is 1..0.
     */
    override fun isEmpty(): Boolean = first > last

    override fun toString(): String = "$first..$last"
}
