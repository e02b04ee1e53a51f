package protobuf;

import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

/**
 * Shared pieces of the protobuf copy: the UTF-8 charset and the protobuf list contract.
 */
public final class Internal {
   public static final Charset UTF_8 = Charset.forName("UTF-8");

   private Internal() {}

   /** A list that can hand out a mutable copy of itself with room for capacity elements. */
   public interface ProtobufList<E> extends List<E>, RandomAccess {
      ProtobufList<E> mutableCopyWithCapacity(int capacity);
   }
}
