package protobuf;

import java.util.AbstractList;

/**
 * A protobuf list that can be frozen: once isMutable is false, every change throws
 * UnsupportedOperationException.
 */
public abstract class AbstractProtobufList<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
   protected boolean isMutable = true;

   protected void ensureIsMutable() {
      if (!isMutable) {
         throw new UnsupportedOperationException();
      }
   }
}
