package ads.loader

import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult
import ads.format.InterstitialAd
import app.ads.config.AcbAdStrategyConfigService
import app.tasks.AdRegistry
import com.anythink.interstitial.api.ATInterstitial
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.AcbAdPlacementId
import com.norroro.ads.sdk.config.AcbAdStrategyConfig
import com.norroro.ads.sdk.config.AcbAdStrategyItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdPoolOrderTest {
    private val id = AcbAdPlacementId("gold_1", "gold", "gold_unit_1", "interstitial", 1, 1.0)

    private fun ad(cpm: Double, priority: Int, loadedAt: Long) = InterstitialAd(id).apply {
        interstitial = ATInterstitial(RuntimeEnvironment.getApplication(), id.id)
        this.cpm = cpm
        this.priority = priority
        loadTimeMillis = loadedAt
    }

    @Test
    fun pollHandsOutBestFirst() {
        val loader = InterstitialAdLoader(AcbAdPlacement("gold", 5, "interstitial", null, listOf(id)))
        val now = System.currentTimeMillis()
        val low = ad(1.0, 2, now - 300)
        val high = ad(2.0, 3, now)
        val newer = ad(1.0, 1, now)
        val older = ad(1.0, 1, now - 200)
        val dead = ad(5.0, 1, now).apply { destroy() }
        loader.adCachePool.addAll(listOf(low, dead, newer, high, older))
        // Higher cpm first, then the lower priority value, then the older ad; a destroyed ad never.
        assertEquals(listOf(high, older, newer, low), List(4) { loader.poll() })
        assertNull(loader.poll())
    }

    @Test
    fun aWaitingListenerGetsTheBestAdsOfThePool() {
        val loader = InterstitialAdLoader(AcbAdPlacement("gold", 5, "interstitial", null, listOf(id)))
        val now = System.currentTimeMillis()
        val low = ad(1.0, 1, now)
        val mid = ad(2.0, 1, now)
        val high = ad(3.0, 1, now)
        loader.adCachePool.addAll(listOf(low, mid, high))
        val handed = ArrayList<Ad>()
        loader.load(RuntimeEnvironment.getApplication(), 2, object : AdLoadCallback {
            override fun onAdLoaded(ads: List<Ad>) = handed.addAll(ads)
            override fun onLoadFinished(result: LoadResult) {}
        })
        assertEquals(listOf(high, mid), handed)
        assertEquals(listOf(low), loader.adCachePool.toList())
    }

    @Test
    fun anExpiredBestAdDoesNotHideTheAssociatedAd() {
        val associated = InterstitialAdLoader(AcbAdPlacement("gold_assoc", 5, "interstitial", null, listOf(id)))
        associated.adCachePool.add(ad(2.0, 1, System.currentTimeMillis()))
        AdRegistry.register("gold_assoc", associated)
        AcbAdStrategyConfigService.currentAdStrategy = AcbAdStrategyConfig.defaultStrategyConfig.currentAppStrategy
            .copy(adAssociated = AcbAdStrategyItem(true, 1f, 0))
        val loader = InterstitialAdLoader(AcbAdPlacement("gold", 5, "interstitial", "gold_assoc", listOf(id)))
        val own = ad(1.0, 1, System.currentTimeMillis())
        loader.adCachePool.addAll(listOf(own, ad(5.0, 1, System.currentTimeMillis()).apply { destroy() }))
        // The associated ad bids more than the own ad still valid, so poll hands out its wrapper.
        assertEquals(2.0, loader.poll()!!.cpm, 0.0)
        assertEquals(listOf(own), loader.adCachePool.toList())
    }
}
