package protobuf;

/**
 * The output a Schema writes a message to.
 */
public interface Writer {
}
