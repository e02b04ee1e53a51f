package ads.loader

import ads.format.BaseAdController
import com.anythink.interstitial.api.ATInterstitial
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.AcbAdPlacementId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdPoolOrderTest {
    private val id = AcbAdPlacementId("gold_1", "gold", "gold_unit_1", "interstitial", 1, 1.0)

    private fun ad(cpm: Double, priority: Int, loadedAt: Long) = BaseAdController(id).apply {
        interstitial = ATInterstitial(RuntimeEnvironment.getApplication(), id.id)
        this.cpm = cpm
        this.priority = priority
        loadTimeMillis = loadedAt
    }

    @Test
    fun pollHandsOutBestFirst() {
        val loader = TertiaryAdLoader(AcbAdPlacement("gold", 5, "interstitial", null, listOf(id)))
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
}
