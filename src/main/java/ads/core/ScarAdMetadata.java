/*
 * An immutable pair of ad unit id and ad string, handed to SCAR ads and used in their error
 * messages.
 */
package ads.core;

/**
 * What a SCAR ad is loaded with: the ad unit and the ad string of the prepared request.
 */
public class ScarAdMetadata {
    public final String adUnitId;
    public final String adString;

    public ScarAdMetadata(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
