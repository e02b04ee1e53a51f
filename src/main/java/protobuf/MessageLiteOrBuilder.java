package protobuf;

/**
 * A message or its builder: it knows the default instance of its type.
 */
public interface MessageLiteOrBuilder {
   MessageLite getDefaultInstanceForType();
}
