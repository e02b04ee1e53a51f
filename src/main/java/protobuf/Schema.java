/*
 * Per-type operations on messages of type T: equality, hashing, serialized size, initialization
 * checks, making immutable, merging, and writing to a Writer.
 */
package protobuf;

import java.io.IOException;

public interface Schema<T> {
   boolean equalsMessage(T obj, T obj2);

   int getSerializedSize(T obj);

   int hashCodeOf(T obj);

   boolean isInitialized(T obj);

   void makeImmutable(T obj);

   void mergeFrom(T obj, T obj2);

   void writeTo(T obj, Writer writer) throws IOException;
}
