package ads

/**
 * A load ends with one LoadResult through onLoadFinished, LoadSuccess or a LoadError; failures
 * arrive there, not as exceptions.
 */
interface AdLoadCallback {
    fun onAdLoaded(ads: List<Ad>): Boolean

    fun onLoadFinished(result: LoadResult)
}
