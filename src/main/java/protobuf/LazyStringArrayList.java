/*
 * A mutable string list whose backing ArrayList may hold String, ByteString or byte[] elements,
 * converted to String on read. get decodes bytes as UTF-8 and writes the String back only when the
 * bytes are valid, so later reads skip decoding. getRaw and getUnderlyingElements expose the
 * stored forms. Every mutator calls ensureIsMutable first.
 */
package protobuf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList extends AbstractProtobufList<String> implements LazyStringList, RandomAccess {
   public final List<Object> list;

   public LazyStringArrayList(int n) {
      this.list = new ArrayList<>(n);
   }

   public LazyStringArrayList(ArrayList<Object> list) {
      this.list = list;
   }

   /**
    * Any element that is neither String nor ByteString is cast to byte[], so an element of another
    * type throws ClassCastException.
    */
   public static String asString(Object obj) {
      if (obj instanceof String) {
         return (String)obj;
      } else if (obj instanceof ByteString) {
         ByteString byteString = (ByteString)obj;
         return byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
      } else {
         return new String((byte[])obj, Internal.UTF_8);
      }
   }

   @Override
   public void add(int n, String str) {
      ensureIsMutable();
      this.list.add(n, str);
      modCount++;
   }

   @Override
   public void addByteString(ByteString byteString) {
      ensureIsMutable();
      this.list.add(byteString);
      modCount++;
   }

   @Override
   public boolean addAll(int index, Collection<? extends String> c) {
      ensureIsMutable();
      // A LazyStringList source contributes its raw elements, so bytes are copied without being
      // decoded.
      Collection<?> collection = c instanceof LazyStringList ? ((LazyStringList)c).getUnderlyingElements() : c;
      boolean v = this.list.addAll(index, collection);
      modCount++;
      return v;
   }

   @Override
   public boolean addAll(Collection<? extends String> c) {
      return addAll(size(), c);
   }

   @Override
   public void clear() {
      ensureIsMutable();
      this.list.clear();
      modCount++;
   }

   @Override
   public String get(int index) {
      Object obj = this.list.get(index);
      String str = null;
      if (obj instanceof String) {
         str = (String)obj;
      } else if (obj instanceof ByteString) {
         ByteString byteString = (ByteString)obj;
         str = byteString.size() == 0 ? "" : byteString.toStringInternal(Internal.UTF_8);
         // Invalid UTF-8 stays stored as bytes so the original data is kept; each later get
         // decodes it again.
         if (byteString.isValidUtf8())
            this.list.set(index, str);
      } else {
         byte[] value = (byte[])obj;
         str = new String(value, Internal.UTF_8);
         // A result of 0 from partialIsValidUtf8 means the whole array is complete, valid UTF-8.
         if (Utf8.processor.partialIsValidUtf8(0, value, 0, value.length) == 0)
            this.list.set(index, str);
      }
      return str;
   }

   @Override
   public List<?> getUnderlyingElements() {
      return Collections.unmodifiableList(this.list);
   }

   @Override
   public String remove(int index) {
      ensureIsMutable();
      Object remove = this.list.remove(index);
      this.modCount++;
      return LazyStringArrayList.asString(remove);
   }

   @Override
   public String set(int n, String str) {
      ensureIsMutable();
      // The old element is converted for the return value. modCount is left unchanged because the
      // size does not change.
      return LazyStringArrayList.asString(this.list.set(n, str));
   }
   @Override
   public int size() {
      return this.list.size();
   }
   @Override
   public Internal.ProtobufList<String> mutableCopyWithCapacity(int capacity) {
        // The copy must fit every element. For example, size 5 with capacity 3 throws, while
        // capacity 8 copies all 5 raw elements into a new list sized for 8.
        if (capacity < this.size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList<Object> list = new ArrayList<>(capacity);
            list.addAll(this.list);
            return new LazyStringArrayList(list);
        }
    }
   @Override
   public Object getRaw(int index) {
      return this.list.get(index);
   }

   @Override
   public LazyStringList getUnmodifiableView() {
      // A mutable list is wrapped so that callers cannot change it through the view; a frozen list
      // is returned as it is.
      if (this.isMutable)
         return new UnmodifiableLazyStringList(this);
      else
         return this;
   }

   static {
      // builds a frozen instance; the reference is not kept
      new LazyStringArrayList(10).isMutable = false;
   }
}
