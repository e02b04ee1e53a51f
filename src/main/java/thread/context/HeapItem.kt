/*
 * Item contract for IndexedHeap: its array slot and owning heap.
 */
package thread.context

public interface HeapItem {
    public var index: Int
    public var heap: IndexedHeap<*>?

}
