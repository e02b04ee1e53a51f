package protobuf;

import java.util.List;

/**
 * A list of strings whose elements may be kept as bytes until read.
 */
public interface LazyStringList extends List<String> {
   Object getRaw(int index);

   List<?> getUnderlyingElements();

   void addByteString(ByteString byteString);

   LazyStringList getUnmodifiableView();
}
