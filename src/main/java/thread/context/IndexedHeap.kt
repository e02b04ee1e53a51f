/*
 * Keeps items ordered by compareTo in a growable array. add appends and sifts up, and removeAt
 * swaps the target with the last slot, then sifts it up or down. Every swap rewrites both items'
 * index fields, so an item can be removed straight from its own index. poll and peek work on the
 * root at slot 0.
 */
package thread.context

/** Binary min-heap whose items keep track of their own position. */
public open class IndexedHeap<T> where T : Comparable<T>, T : HeapItem {
    @Volatile
    private var size = 0

    var items: Array<T?>? = null


    fun isEmpty() = size == 0

    fun add(item: T) {
        item.heap = this
        var items = items
        if (items == null) {
            @Suppress("UNCHECKED_CAST")
            items = arrayOfNulls<HeapItem>(4) as Array<T?>
            this.items = items
        } else if (size >= items.size) {
            items = items.copyOf(size * 2)
            this.items = items
        }

        val i = size
        size = i + 1
        items[i] = item
        item.index = i
        siftUp(i)
    }

    fun peek(): T? {
        return items?.get(0)
    }

    @Synchronized
    fun poll(): T? {
        return if (size > 0) removeAt(0)
        else null

    }

    fun removeAt(index: Int): T {
        var i = index
        val items = items!!

        size--
        if (i < size) {
            swap(i, size)
            val p = (i - 1) / 2
            // If the moved-in last item is smaller than its parent it can only go up; otherwise it
            // is sifted down.
            if (i > 0 && items[i]!!.compareTo(items[p]!!) < 0) {
                swap(i, p)
                siftUp(p)
            } else {
                while (true) {
                    var chi = 2 * i + 1
                    if (chi >= size) break
                    if (chi + 1 < size && items[chi + 1]!!.compareTo(items[chi]!!) < 0) chi++
                    if (items[i]!!.compareTo(items[chi]!!) <= 0) break
                    swap(i, chi)
                    i = chi
                }
            }
        }

        // After the swaps, the removed item sits in the old last slot; it is detached by clearing
        // heap and setting index to -1.
        val result = items[size]!!
        result.heap = null
        result.index = -1
        items[size] = null
        return result
    }

    fun swap(i: Int, other: Int) {
        val it = items!!
        val iOld = it[other]!!
        val jOld = it[i]!!
        it[i] = iOld
        it[other] = jOld
        iOld.index = i
        jOld.index = other
    }

    tailrec fun siftUp(k: Int) {
        if (k > 0) {
            val items = items!!
            val p = (k - 1) / 2
            if (items[p]!!.compareTo(items[k]!!) <= 0) return
            swap(k, p)
            siftUp(p)
        }
    }
}
