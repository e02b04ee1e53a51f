package ads.signals;

/**
 * Holds the signals an interstitial SCAR ad is requested with.
 */
public class SignalsStorage {
}
