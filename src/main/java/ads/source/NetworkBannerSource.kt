package ads.source

/**
 * A banner source named by its placement key.
 */
class NetworkBannerSource(val network: String)
