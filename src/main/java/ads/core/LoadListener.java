package ads.core;

/**
 * Hears the outcome of a SCAR ad load.
 */
public interface LoadListener {
}
