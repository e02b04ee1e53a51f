package ads

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import ads.format.AppOpenAd
import ads.format.BannerAd
import ads.format.InterstitialAd
import ads.format.RewardedAd
import ads.loader.BaseAdLoader
import ads.BannerNativeWidget
import ads.CustomAdEvent
import ads.manager.UtilityHelper
import app.ads.nativewidget.NativeAdWidget
import app.reward.AssetService
import app.splash.SplashView
import app.reward.RewardDialog
import app.reward.RewardReceivedView
import app.tasks.AdRegistry
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.StubAds
import com.anythink.nativead.api.ATNativeAdView
import com.belnotix.money.ui.MainActivity
import com.norroro.ads.sdk.custom.interstitial.AcbCustomInterstitialActivity
import com.norroro.money.R
import com.norroro.money.data.model.Reward
import com.norroro.money.ui.slot.SlotActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The ad jobs, each through the app's own start and screens on the SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdLayerTest {
    private val looper get() = shadowOf(Looper.getMainLooper())

    @After
    fun restoreStandIns() {
        StubAds.fail = false
        StubAds.loadDelayMs = 300L
    }

    private fun pool(name: String) = (AdRegistry.getManager(name) as BaseAdLoader).adCachePool

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        return activity
    }

    private fun splash(activity: MainActivity): View? = findRootView(activity)?.findViewWithTag("view_splash_tag")

    /** Runs the main looper until [done] holds; the reward credits run on a background dispatcher. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            looper.idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("condition not reached", done())
    }

    private fun withText(dialog: Dialog, word: String): List<View> =
        ArrayList<View>().also { dialog.window!!.decorView.findViewsWithText(it, word, View.FIND_VIEWS_WITH_TEXT) }

    private fun button(dialog: Dialog, word: String) = withText(dialog, word).filterIsInstance<Button>().single()

    @Test
    fun poolsFillFromStandInsAfterStart() {
        start()
        assertTrue(pool("iron").single() is AppOpenAd)
        assertTrue(pool("gold").single() is InterstitialAd)
        assertTrue(pool("diamond").single() is RewardedAd)
        assertTrue(pool("copper").single() is BannerAd)
        assertEquals(2, pool("silver").count { it is NativeAdWidget })
    }

    @Test
    fun splashWaitsForGoldThenCloses() {
        // The gold ad arrives after the 3 s progress animation: the splash stays until it does.
        StubAds.loadDelayMs = 4000L
        val startedAt = SystemClock.uptimeMillis()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val view = splash(activity) as SplashView
        assertTrue(view.animationFinished)
        assertTrue(pool("gold").isEmpty())
        // Task by task, so the time of the close is seen before later tasks run the clock on.
        while (splash(activity) != null) looper.runOneTask()
        assertTrue(view.adLoaded)
        assertEquals(1, pool("gold").size)
        // Closed by the gold ad, before the 5 s time-out.
        assertTrue(SystemClock.uptimeMillis() - startedAt < 5000)
    }

    @Test
    fun goldInterstitialShowsAndReportsClose() {
        start()
        var shown: Boolean? = null
        var closed = false
        val handed = UtilityHelper.tryShowGoldAd(
            "POSITION_SPLASH_FINISH", onResult = { ok, _ -> shown = ok }, onClose = { closed = true })
        assertTrue(handed)
        assertEquals(true, shown)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertFalse(closed)
        button(dialog, "Close").performClick()
        looper.idle()
        assertTrue(closed)
        assertFalse(dialog.isShowing)
        // Within a minute and not forced, no second interstitial.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, pool("gold").size)
        assertFalse(UtilityHelper.tryShowGoldAd("POSITION_SPLASH_FINISH", showImmediately = false))
    }

    private fun openRewardDialog(activity: MainActivity, count: Float): RewardReceivedView {
        val cash = AssetService.getUserAsset().cash
        RewardDialog.show(activity, Reward(Reward.Source.SLOT, Reward.Type.CASH, count, Reward.STATE_ASSIGNED, true))
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        idleUntil { AssetService.getUserAsset().cash > cash }
        looper.idleFor(Duration.ofSeconds(5))
        return dialog.findViewById<ViewGroup>(R.id.layout_right_frame)!!.getChildAt(0) as RewardReceivedView
    }

    @Test
    fun doubleShowsRewardedAdAndCreditsOnlyAfterItsReward() {
        val activity = start()
        val view = openRewardDialog(activity, 0.2f)
        val credited = AssetService.getUserAsset().cash
        assertTrue(view.canDoubleReward)

        // Watched to the reward, then closed: the reward is credited a second time.
        view.findViewById<View>(R.id.layout_confirm).performClick()
        looper.idle()
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(1, withText(ad, "Reward earned").size)
        button(ad, "Close").performClick()
        idleUntil { !view.canDoubleReward }
        assertEquals(credited + 0.2f, AssetService.getUserAsset().cash, 1e-4f)
        assertEquals(0.4f, view.accumulatedCount, 1e-4f)

        // Closed before the reward: nothing more is credited and doubling stays offered.
        val second = openRewardDialog(activity, 0.3f)
        val before = AssetService.getUserAsset().cash
        assertTrue(second.canDoubleReward)
        second.findViewById<View>(R.id.layout_confirm).performClick()
        looper.idle()
        val early = ShadowDialog.getLatestDialog()
        assertTrue(early.isShowing)
        val toasts = ShadowToast.shownToastCount()
        button(early, "Close").performClick()
        // The double flow ends with its failure toast.
        idleUntil { ShadowToast.shownToastCount() > toasts }
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(before, AssetService.getUserAsset().cash, 1e-4f)
        assertTrue(second.canDoubleReward)
        assertEquals(0.3f, second.accumulatedCount, 1e-4f)
    }

    @Test
    fun gameActivityBannerSitsInItsContainer() {
        start()
        val game = Robolectric.buildActivity(SlotActivity::class.java).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        val container = game.findViewById<ViewGroup>(R.id.layout_banner_container)
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is ATBannerView)
    }

    @Test
    fun nativeAdShowsInRewardDialogSlot() {
        start()
        // The welcome reward dialog that follows the splash.
        val dialog = ShadowDialog.getLatestDialog() as RewardDialog
        val slot = dialog.findViewById<ViewGroup>(R.id.layout_ad)!!
        assertEquals(View.VISIBLE, slot.visibility)
        val native = slot.getChildAt(0) as ATNativeAdView
        val texts = ArrayList<View>()
        native.findViewsWithText(texts, "A plain stand-in ad.", View.FIND_VIEWS_WITH_TEXT)
        assertTrue(texts.single() is TextView)
    }

    @Test
    fun aRemovedNativeBannerLeavesTheEventBus() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity).also { activity.setContentView(it) }
        val widget = BannerNativeWidget(activity)
        root.addView(widget)
        root.removeView(widget)
        assertFalse(EventBus.getDefault().isRegistered(widget))
    }

    private val customEvents = ArrayList<Int>()

    @Subscribe
    fun onCustomAdEvent(event: CustomAdEvent) {
        customEvents.add(event.eventType)
    }

    @Test
    fun aCustomAdPageWithoutPlacementEndsAsAnError() {
        EventBus.getDefault().register(this)
        val page = Robolectric.buildActivity(AcbCustomInterstitialActivity::class.java).setup().get()
        EventBus.getDefault().unregister(this)
        assertTrue(page.isFinishing)
        assertEquals(listOf(CustomAdEvent.ON_AD_ERROR), customEvents)
    }
}
