/*
 * Keeps a per-ad-unit table of QueryInfo for interstitial requests.
 */
package ads.signals;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the signals an interstitial SCAR ad is requested with.
 */
public class SignalsStorage {
    /** The query info gathered for each ad unit, keyed by its id. */
    public final Map<String, QueryInfo> queryInfoMap = new HashMap<>();

    /**
     * Returns null when no entry was stored for the id.
     */
    public QueryInfo getQueryInfo(String adUnitId) {
        return queryInfoMap.get(adUnitId);
    }
}
