/*
 * Adds map-facing helpers and value-based equality to LazyFieldLite. LazyIterator wraps a map
 * iterator and turns each entry whose value is a LazyField into a LazyEntry. A LazyEntry's
 * getValue resolves the field to its message, and its setValue swaps in a new message. equals,
 * hashCode and toString all delegate to getValue(), which passes null as the default instance.
 */
package protobuf;

import java.util.Iterator;
import java.util.Map.Entry;

public class LazyField extends LazyFieldLite {
   public static class LazyEntry<K> implements Entry<K, Object> {
      public Entry<K, LazyField> entry;

      public LazyEntry(Entry entry) {
         this.entry = entry;
      }

      @Override
      public K getKey() {
         return entry.getKey();
      }

      @Override
      public Object getValue() {
         LazyField value = entry.getValue();
         return value == null ? null : value.getValue();
      }

      @Override
      public Object setValue(Object value) {
         // Only message values are accepted; anything else throws before the field is touched.
         if (!(value instanceof MessageLite))
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
         LazyFieldLite lazyField = entry.getValue();
         MessageLite oldValue = lazyField.value;
         // Clearing byteString makes getByteString serialize the new value instead of returning
         // the old bytes.
         lazyField.byteString = null;
         lazyField.value = (MessageLite)value;
         return oldValue;
      }
   }

   public static class LazyIterator<K> implements Iterator {
      public Iterator<Entry<K, Object>> iterator;

      public LazyIterator(Iterator iterator) {
         this.iterator = iterator;
      }

      @Override
      public boolean hasNext() {
         return iterator.hasNext();
      }

      @Override
      public Object next() {
         Entry entry = iterator.next();
         // Entries whose value is not a LazyField are returned unchanged.
         return (Object)(entry.getValue() instanceof LazyField ? new LazyField.LazyEntry(entry) : entry);
      }

      @Override
      public void remove() {
         iterator.remove();
      }
   }
   public boolean equals(Object obj) {
      return getValue().equals(obj);
   }

   public int hashCode() {
      return getValue().hashCode();
   }

   public String toString() {
      return getValue().toString();
   }

   public MessageLite getValue() {
      return getValue(null);
   }
}
