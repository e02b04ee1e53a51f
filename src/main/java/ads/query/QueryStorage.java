/*
 * Keeps a per-ad-unit table of QueryInfo for rewarded requests.
 */
package ads.query;

import com.google.android.gms.ads.query.QueryInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the query data a rewarded SCAR ad is requested with.
 */
public class QueryStorage {
    /** The query info gathered for each ad unit, keyed by its id. */
    public final Map<String, QueryInfo> queryInfoMap = new HashMap<>();

    /**
     * Returns null when no entry was stored for the id.
     */
    public QueryInfo getQueryInfo(String adUnitId) {
        return queryInfoMap.get(adUnitId);
    }
}
