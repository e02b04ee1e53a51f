package protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/**
 * UTF-8 validity checks. partialIsValidUtf8 answers COMPLETE (0) when bytes[index, limit) form
 * whole, valid UTF-8 (starting from the COMPLETE state), else MALFORMED (-1).
 */
public final class Utf8 {
   public static final int COMPLETE = 0;
   public static final int MALFORMED = -1;

   public static final Processor processor = new Processor();

   private Utf8() {}

   public static final class Processor {
      public int partialIsValidUtf8(int state, byte[] bytes, int index, int limit) {
         if (state != COMPLETE) {
            return MALFORMED;
         }
         try {
            StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes, index, limit - index));
            return COMPLETE;
         } catch (CharacterCodingException e) {
            return MALFORMED;
         }
      }
   }
}
