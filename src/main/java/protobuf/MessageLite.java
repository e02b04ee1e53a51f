package protobuf;

/**
 * A protobuf message that can give its serialized bytes.
 */
public interface MessageLite extends MessageLiteOrBuilder {
   ByteString toByteString();
}
