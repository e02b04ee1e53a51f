package ads.query;

/**
 * Holds the query data a rewarded SCAR ad is requested with.
 */
public class QueryStorage {
}
