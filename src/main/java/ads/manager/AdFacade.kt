/*
 * Routes ad requests to ad pools looked up by key in AdRegistry, choosing between competing
 * formats by comparing the cpm of each pool's head ad. peek reads bids and readiness, while poll
 * takes the ad that is actually shown. A listener is attached to that ad before show is called.
 * Interstitials go through UtilityHelper.tryShowGoldAd. Fullscreen requests fall back to the
 * diamond rewarded ad, banners come from the copper pool, and native slots pick between the silver
 * pool and the BannerAds pool.
 */
package ads.manager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import ads.banner.BannerAdTracker
import ads.display.BannerAds
import ads.format.BannerAd
import ads.format.RewardedAd
import ads.listener.CopperLoadListener
import ads.listener.CopperShowListener
import ads.provider.AdProvider
import ads.source.CopperBannerSource
import ads.source.NetworkBannerSource
import app.ads.nativewidget.NativeAdWidget
import app.ads.nativewidget.RenderConfigRegistry
import app.ads.reward.RewardAdCallback
import app.core.CoreApplication
import app.tasks.AdRegistry
import app.ads.config.AcbAdStrategyConfigService
import util.EmptyCallback

object AdFacade : AdProvider {
  
  /**
   * Readiness depends only on the diamond pool having a head ad; no other pool is consulted.
   */
  override fun isReady(): Boolean {
    return AdRegistry.getManager("diamond")?.peek() != null
  }
  
  override fun load(context: Context, callback: (Boolean, Any?) -> Unit) {
    // The application context is used in place of the caller's context.
    val context = CoreApplication.getAppContext()

    // Forwards the result and returns false, so the loaded banner stays pooled for showBanner.
    val loadCallback = { loaded: Boolean, result: Any? ->
      callback.invoke(loaded, result)
      false
    }

    // Requests one ad into the copper pool; nothing loads if no copper manager is registered.
    AdRegistry.getManager("copper")?.load(context, 1, CopperLoadListener(loadCallback))
  }
  
  override fun showInterstitial(
    position: String,
    onResult: ((Boolean) -> Unit)?,
    onClose: ((Boolean) -> Unit)?
  ) {
    val resultCallback: (Boolean, Any?) -> Unit = { shown, _ ->
      onResult?.invoke(shown)
    }

    UtilityHelper.tryShowGoldAd(
      placement = position,
      showImmediately = true,
      onResult = resultCallback,
      onClose = onClose
    )
  }
  
  override fun showBanner(group: ViewGroup, placement: String) {
    val bannerSource: Any = CopperBannerSource
    // With CopperBannerSource as the source, the key resolves to copper; a NetworkBannerSource
    // would supply its network name instead.
    val adKey = when (bannerSource) {
      is CopperBannerSource -> "copper"
      is NetworkBannerSource -> bannerSource.network
      else -> throw NoWhenBranchMatchedException()
    }

    BannerAdTracker.trackShouldDisplay(adKey, placement)
    val bannerAd = AdRegistry.getManager(adKey)?.poll()
    if (bannerAd !is BannerAd) {
      BannerAdTracker.trackNullAdDisplayError(adKey, placement)
      return
    }

    val listener = CopperShowListener(adKey, bannerAd, placement, null)

    bannerAd.listener = listener
    // The container is made visible and emptied before show, so the new banner becomes its only
    // child.
    group.visibility = View.VISIBLE
    group.removeAllViews()
    bannerAd.show(group)
  }
  
  override fun showFullscreen(
    position: String,
    onResult: ((Boolean) -> Unit)?,
    onClick: (() -> Unit)?,
    onClose: ((Boolean) -> Unit)?
  ) {
    // Missing pools default to different negative bids. With both pools empty, gold's -2.0 is not
    // above diamond's -1.0, so the diamond path runs. A lone gold ad at 0.5 beats -1.0.
    val diamondCpm = AdRegistry.getManager("diamond")?.peek()?.cpm ?: -1.0
    val goldCpm = AdRegistry.getManager("gold")?.peek()?.cpm ?: -2.0

    // The gold ad wins when it bids more than the diamond ad and the strategy lets an
    // interstitial stand in for the reward (inst_for_reward)
    if (AcbAdStrategyConfigService.currentAdStrategy?.instForReward?.switch == true && goldCpm > diamondCpm) {
      // The close callback always receives true, whatever flag the gold ad reports, and the
      // diamond pool is left untouched.
      UtilityHelper.tryShowGoldAd(
        placement = position,
        showImmediately = true,
        onResult = { shown: Boolean, _: Any? ->
          onResult?.invoke(shown)
        },
        onClick = onClick,
        onClose = { _: Boolean ->
          onClose?.invoke(true)
        }
      )
      return
    }

    val resultCallback: (Boolean, Any?) -> Unit = { shown, _ ->
      onResult?.invoke(shown)
    }

    BannerAdTracker.trackShouldDisplay(
      "diamond", position
    )
    val diamondAd = AdRegistry.getManager("diamond")?.poll()
    // When the ad is null or not a RewardedAd, this is tracked and the caller gets false.
    if (diamondAd !is RewardedAd) {
      BannerAdTracker.trackNullAdDisplayError(
        "diamond", position
      )
      resultCallback.invoke(false, "ad is not ready")
      return
    }

    // The listener is attached before show so display events reach it; the new BooleanRef starts
    // false.
    diamondAd.listener = RewardAdCallback(
      ad = diamondAd,
      position = position,
      onResult = resultCallback,
      onRewardedCallback = null,
      onClick = onClick,
      rewardFlag = kotlin.jvm.internal.Ref.BooleanRef(),
      onClosedCallback = onClose
    )

    diamondAd.show()
  }
  
  override fun showNative(group: ViewGroup, placement: String) {
    val silverAd = AdRegistry.getManager("silver")?.peek()
    // A head ad that is not a NativeAdWidget counts as a 0.0 bid.
    var silverCpm = (silverAd as? NativeAdWidget)?.cpm ?: 0.0
    val bannerCpm = AdRegistry.getManager(BannerAds.key(true))?.peek()?.cpm ?: 0.0
    // The banner wins when it bids more than the silver native ad
    if (bannerCpm > silverCpm) {
      BannerAds.show(group, true, placement)
    } else {
      // Ties land here, including two empty pools at 0.0, and the silver native ad is shown with
      // its render config.
      val render = RenderConfigRegistry.getConfig("silver")
      // reading the object forces AdPrefs to initialise
      AdPrefs
      val nativeAd = AdRegistry.getManager("silver")?.poll()
      // A missing or non-native silver ad ends the call without any tracking, unlike the banner
      // and fullscreen paths.
      if (nativeAd !is NativeAdWidget) {
        return
      }
      nativeAd.callback = EmptyCallback()
      group.visibility = View.VISIBLE
      nativeAd.show(group, render)
    }
  }
  
}
