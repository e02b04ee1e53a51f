package ads.source

/**
 * The banner source of the app's own copper placement.
 */
object CopperBannerSource
