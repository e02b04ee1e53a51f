package protobuf;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A read-only view of a LazyStringList; reads go to the list, changes throw.
 */
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
   private final LazyStringList list;

   public UnmodifiableLazyStringList(LazyStringList list) {
      this.list = list;
   }

   @Override
   public String get(int index) {
      return list.get(index);
   }

   @Override
   public int size() {
      return list.size();
   }

   @Override
   public Object getRaw(int index) {
      return list.getRaw(index);
   }

   @Override
   public List<?> getUnderlyingElements() {
      return list.getUnderlyingElements();
   }

   @Override
   public void addByteString(ByteString byteString) {
      throw new UnsupportedOperationException();
   }

   @Override
   public LazyStringList getUnmodifiableView() {
      return this;
   }
}
