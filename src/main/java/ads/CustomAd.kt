package ads

/**
 * Marks an ad that stands in for its placement by showing another placement's ad in a custom
 * activity or widget; tracking reports it as "custom_ad".
 */
interface CustomAd
