/*
 * Wraps a SCAR ad failure as a message. The factories build their two messages from the metadata's
 * ad unit id, so metadata must be non-null.
 */
package ads.errors;

import ads.core.ScarAdMetadata;

/**
 * An error of a SCAR ad, with a readable message naming the ad unit.
 */
public class AdsError {
    public final String message;

    public AdsError(String message) {
        this.message = message;
    }

    public static AdsError missingSignals(ScarAdMetadata metadata) {
        return new AdsError("Missing signals for ad unit " + metadata.adUnitId);
    }

    public static AdsError notLoaded(ScarAdMetadata metadata) {
        return new AdsError("Ad not loaded for ad unit " + metadata.adUnitId);
    }

    @Override
    public String toString() {
        return message;
    }
}
