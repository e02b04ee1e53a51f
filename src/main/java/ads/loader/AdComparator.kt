/*
 * Ranks pooled ads by comparing fields in turn.
 */
package ads.loader

import ads.Ad

/**
 * Orders the pool best first: higher cpm, then lower priority value, then the older ad.
 */
object AdComparator : Comparator<Ad> {
    override fun compare(o1: Ad, o2: Ad): Int {
        // The arguments are swapped so higher cpm sorts first: with o1 at cpm 2 and o2 at 1.5,
        // comparing 1.5 to 2 gives a negative result, which puts o1 ahead.
        val byCpm = o2.cpm.compareTo(o1.cpm)
        if (byCpm != 0) return byCpm
        val byPriority = o1.priority.compareTo(o2.priority)
        if (byPriority != 0) return byPriority
        return o1.loadTimeMillis.compareTo(o2.loadTimeMillis)
    }
}
