package ads

/**
 * Load failures arrive as a LoadResult through onAdLoadFailed, not as exceptions.
 */
interface AdLoadCallback {
    fun onAdLoaded(ads: List<Ad>): Boolean

    fun onAdLoadFailed(result: LoadResult)
}
