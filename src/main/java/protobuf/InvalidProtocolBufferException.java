package protobuf;

import java.io.IOException;

/**
 * Thrown when bytes cannot be parsed as a protobuf message.
 */
public class InvalidProtocolBufferException extends IOException {
   public InvalidProtocolBufferException(String message) {
      super(message);
   }
}
