package protobuf;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable sequence of bytes (the part of protobuf's ByteString this copy uses).
 */
public final class ByteString {
   public static final ByteString EMPTY = new ByteString(new byte[0]);

   private final byte[] bytes;

   private ByteString(byte[] bytes) {
      this.bytes = bytes;
   }

   /** A ByteString holding a copy of the given bytes. */
   public static ByteString copyFrom(byte[] bytes) {
      return new ByteString(bytes.clone());
   }

   public int size() {
      return bytes.length;
   }

   public String toStringInternal(Charset charset) {
      return new String(bytes, charset);
   }

   public boolean isValidUtf8() {
      return Utf8.processor.partialIsValidUtf8(Utf8.COMPLETE, bytes, 0, bytes.length) == Utf8.COMPLETE;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(bytes);
   }
}
