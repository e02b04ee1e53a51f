/*
 * A single-method sink through which SCAR ads report an AdsError.
 */
package ads.errors;

/**
 * Receives the errors of SCAR ads.
 */
public interface ErrorHandler {
    void handleError(AdsError error);
}
