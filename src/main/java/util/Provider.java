package util;

/**
 * Supplies an instance on each get() (the provider shape the update client's parts use).
 */
public interface Provider {
    Object get();
}
