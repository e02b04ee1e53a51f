package ads.requester

import android.os.Looper
import ads.Ad
import ads.AdLoadCallback
import ads.LoadResult
import ads.format.AppOpenAd
import com.anythink.core.api.StubAds
import com.norroro.ads.AcbAdPlacement
import com.norroro.ads.AcbAdPlacementId
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.jvm.internal.Ref

/** The refill chain as CacheTask starts it: ChainStarter over the links, ResultForwarder at the end. */
@RunWith(RobolectricTestRunner::class)
class RequesterChainTest {
    private fun id(n: Int) = AcbAdPlacementId("iron_$n", "iron", "iron_unit_$n", "app_open", n, 1.0)
    private val group = GroupRequester(AcbAdPlacement("iron", 2, "app_open", null, listOf(id(1), id(2))))
    /**
     * JUnit makes a new instance per test, so these lists start empty in each test but collect
     * across the runChain calls within one test.
     */
    private val ran = ArrayList<String>()
    private val ads = ArrayList<Ad>()
    private val results = ArrayList<LoadResult>()

    /**
     * StubAds.fail is static, so a test that sets it would make every later load fail unless it is
     * reset here.
     */
    @After
    fun restoreStandIns() {
        StubAds.fail = false
    }

    private fun failing(n: Int) = object : AdRequester(id(n)) {
        override fun loadAd(callback: AdLoadCallback?) {
            ran.add(name)
            callback?.onLoadFinished(LoadResult.LoadError(3))
        }
    }

    private fun runChain(first: AdRequester, second: AdRequester) {
        val chain = RequestHandlerChain(first, RequestHandlerChain(second, null))
        val end = object : AdLoadCallback {
            override fun onAdLoaded(ads: List<Ad>): Boolean = this@RequesterChainTest.ads.addAll(ads)
            override fun onLoadFinished(result: LoadResult) {
                results.add(result)
            }
        }
        chain.requester.loadAd(ChainStarter(chain, ResultForwarder(group, Ref.BooleanRef(), end)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun failedRequesterFallsThroughToTheNext() {
        runChain(failing(1), AppOpenRequester(id(2)))
        assertEquals(listOf("iron_1"), ran)
        assertTrue(ads.single() is AppOpenAd)
        assertEquals(listOf(LoadResult.LoadSuccess), results)
    }

    @Test
    fun allFailingEndsWithTheTerminalError() {
        runChain(failing(1), failing(2))
        assertEquals(listOf("iron_1", "iron_2"), ran)
        // The stand-in SDK failing in the last link ends the same way.
        StubAds.fail = true
        runChain(failing(3), AppOpenRequester(id(4)))
        assertEquals(listOf("iron_1", "iron_2", "iron_3"), ran)
        assertTrue(ads.isEmpty())
        // Both runs are expected to end in LoadError(2), not the links' own LoadError(3);
        // AppOpenRequester adds nothing to ran because only the fakes record.
        assertEquals(listOf(LoadResult.LoadError(2), LoadResult.LoadError(2)), results)
    }

    @Test
    fun aLateLoadOfATimedOutRequestLeavesTheNextLoadRunning() {
        val requester = AppOpenRequester(id(1))
        val timedOut = AppOpenLoadListener(requester)
        timedOut.onAdLoadTimeout()
        requester.loadAd(object : AdLoadCallback {
            override fun onAdLoaded(ads: List<Ad>): Boolean = this@RequesterChainTest.ads.addAll(ads)
            override fun onLoadFinished(result: LoadResult) {
                results.add(result)
            }
        })
        // This listener timed out before the second load began, so its late load must neither
        // finish nor cancel that load: one ad and one LoadSuccess are expected.
        timedOut.onAdLoaded(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(ads.single() is AppOpenAd)
        assertEquals(listOf(LoadResult.LoadSuccess), results)
    }
}
