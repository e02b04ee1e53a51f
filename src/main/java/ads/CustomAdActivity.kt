/*
 * Base activity that shows up to two ads from one placement, in a top and a bottom container. It
 * reports its life as CustomAdEvent posts keyed by customAdId. The intent extras give the id and
 * placement. displayAd binds a polled ad into the top container; failure there finishes with an
 * error. On success it posts ON_AD_DISPLAYED and fills the bottom container if one exists.
 * finishAd destroys both ads, posts finished or error, and closes. LocaleUtils.isCustomAdShowing
 * is true from onCreate until onDestroy.
 */
package ads

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import ads.Ad
import ads.unregisterSafely
import ads.findActivity
import ads.format.BannerAd
import app.base.reflect.BaseActivity
import com.norroro.money.R
import app.timesync.TagLogBuffer
import app.ads.nativewidget.NativeAdWidget
import app.ads.nativewidget.RenderConfigRegistry
import org.greenrobot.eventbus.EventBus
import app.tasks.AdRegistry
import app.locale.LocaleUtils
import app.viewmodel.ApplicationViewModel

abstract class CustomAdActivity<V : ViewDataBinding> : BaseActivity<V, ApplicationViewModel>() {
    /**
     * Set in initView; if the extra is missing the activity finishes, and displayAd must then not
     * run, since this would be uninitialized.
     */
    private lateinit var placementName: String
    var customAdId: Int = 0
    /**
     * Keeps ON_AD_ERROR to one post per activity even if finishAd(false) is called again; success
     * posts are not guarded.
     */
    private var finishSent = false
    private var topContainer: ViewGroup? = null
    private var bottomContainer: ViewGroup? = null
    private var displayed = false
    private var topAd: Ad? = null
    private var bottomAd: Ad? = null

    val logger =
        TagLogBuffer("LiteAdsTAG").apply {
            addTags("AcbCustomAdTAG", TagLogBuffer::class.simpleName ?: "")
        }

    override fun initView() {
        customAdId = intent.getIntExtra(EXTRA_CUSTOM_AD_ID, 0)
        // A missing placement extra finishes at once with an error post.
        placementName = intent.getStringExtra(EXTRA_PLACEMENT_NAME) ?: run {
            finishAd(false)
            return
        }
    }

    override fun initData() {
        topContainer = findViewById(R.id.topContainer)
        bottomContainer = findViewById(R.id.bottomContainer)
    }

    open fun displayAd() {
        logger.log("displayAd")
        displayed = false
        logger.log("show, placementName = $placementName")
        // False when there is no top container, no manager, an empty queue or an ad type bindAd
        // does not handle.
        val resultDisplay1 = topContainer?.let { topContainer ->
            val acbAd = AdRegistry.getManager(placementName)?.poll()
            logger.log("displayAd1, fetchAd, acbAd = $acbAd")
            topAd = acbAd
            bindAd(topContainer, acbAd)
        } ?: false
        logger.log("show, resultDisplay1 = $resultDisplay1")
        if (!resultDisplay1) {
            finishAd(false)
            return
        }
        if (!displayed) {
            displayed = true
            EventBus.getDefault().post(CustomAdEvent(customAdId, CustomAdEvent.ON_AD_DISPLAYED))
        }

        // The bottom ad is optional: its bind result is ignored, so a missing ad there leaves the
        // screen shown.
        bottomContainer?.let { bottomContainer ->
            val acbAd = AdRegistry.getManager(placementName)?.poll()
            logger.log("displayAd2, fetchAd, acbAd = $acbAd")
            bottomAd = acbAd
            bindAd(bottomContainer, acbAd)
        }

        logger.log("displayAd, success")
    }

    open fun finishAd(success: Boolean) {
        logger.log("finishAd, success = $success")
        // Both ads are destroyed before finishing; either may be null if it was never polled.
        topAd?.let {
            it.destroy()
        }
        bottomAd?.let {
            it.destroy()
        }
        if (success) {
            EventBus.getDefault().post(CustomAdEvent(customAdId, CustomAdEvent.ON_AD_FINISHED))
        } else {
            if (!finishSent) {
                finishSent = true
                EventBus.getDefault().post(CustomAdEvent(customAdId, CustomAdEvent.ON_AD_ERROR))
            }
        }
        finish()
    }

    /**
     * Returns true and makes the container visible only for a BannerAd or NativeAdWidget; each
     * gets a listener bound to this activity.
     */
    fun bindAd(adContainer: ViewGroup, ad: Ad?): Boolean {
        if (ad == null) {
            return false
        }
        if (ad is BannerAd) {
            adContainer.visibility = View.VISIBLE
            ad.callback = CustomBannerAdListener(this as CustomAdActivity<ViewDataBinding>)
            ad.show(adContainer)
            return true
        }
        if (ad is NativeAdWidget) {
            adContainer.visibility = View.VISIBLE
            ad.callback = CustomNativeAdListener(this as CustomAdActivity<ViewDataBinding>)
            // The render config is looked up by the ad's own placement, not by placementName.
            ad.show(adContainer, RenderConfigRegistry.getConfig(ad.placementId.placement))
            return true
        }
        // Any other ad type is not shown and leaves the container's visibility unchanged.
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleUtils.isCustomAdShowing = true
        // This runs after super.onCreate, because displayAd reads placementName and the
        // containers; an activity already finished there (no placement extra) shows nothing.
        if (!isFinishing) displayAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The bus drops its reference to the activity once it is destroyed.
        EventBus.getDefault().unregisterSafely(this)
        LocaleUtils.isCustomAdShowing = false
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Hides the action bars and sets the fullscreen flag again on every resume.
     */
    override fun onResume() {
        super.onResume()
        var activity = findActivity(this)
        if (activity != null) {
            if (activity is AppCompatActivity) {
                activity.supportActionBar?.hide()
                activity.getActionBar()?.hide()
            }
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    companion object {
        /**
         * Intent keys read in initView for the placement and the id echoed in every CustomAdEvent.
         */
        private const val EXTRA_PLACEMENT_NAME = "extra_placement_name"
        private const val EXTRA_CUSTOM_AD_ID = "extra_custom_ad_id"
    }

}
