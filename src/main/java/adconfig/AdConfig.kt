/*
 * One shared object holding the ordered placement keys registered at start.
 */
package adconfig

object AdConfig {
    /**
     * The placements registered at start: app-open, interstitial, rewarded, banner, native.
     */
    val PLACEMENTS = arrayOf("iron", "gold", "diamond", "copper", "silver")
}
