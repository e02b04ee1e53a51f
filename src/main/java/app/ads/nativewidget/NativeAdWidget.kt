/*
 * Shows a loaded AnyThink native ad inside a caller's container. show clears the container, puts
 * an ATNativeAdView in it, inflates the template into that view, and finds each optional view by
 * the template's ids. It then fills each found view from the ad material, hiding views that get no
 * data, and records the filled views in an ATNativePrepareInfo and a click list before calling
 * ad.prepare. Impression and click events go to the listener field, which setListener and callback
 * both write. nativeAd must be set from outside before show is called; destroy releases it and
 * clears the listener.
 */
package app.ads.nativewidget

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import ads.Ad
import ads.BannerAdListener
import app.timesync.TagLogBuffer
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.IATThirdPartyMaterial
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.norroro.ads.AcbAdPlacementId

class NativeAdWidget(placementId: AcbAdPlacementId) : Ad(placementId) {
    /**
     * Set from outside this class; while it is null, isValid is false and show reports ad_invalid.
     */
    var nativeAd: NativeAd? = null

    /**
     * Backing field for both setListener and the callback property, so either one replaces the
     * same listener.
     */
    private var listener: BannerAdListener? = null

    /**
     * The listener is cleared after the ad is released, so events that arrive later find no
     * listener and do nothing.
     */
    override fun destroy() {
        logger.log("destroy, placementId = $placementId")
        super.destroy()
        nativeAd?.destory()
        listener = null
    }

    override fun isValid(): Boolean {
        // Short-circuits, so super.isValid is not called when nativeAd is null.
        val result = nativeAd != null && super.isValid()
        logger.log("isValid after, nativeAd = $nativeAd  result = $result")
        return result
    }

    fun setListener(listener: BannerAdListener?) {
        this.listener = listener
    }

    var callback: BannerAdListener?
        get() = listener
        set(value) {
            listener = value
        }

    /**
     * The container is cleared and the template inflated before the validity check, so for an
     * invalid ad the container keeps the empty template while the listener gets onAdFailed.
     */
    fun show(container: ViewGroup, render: NativeTemplate) {
        logger.log("show, placementId = $placementId")
        val materialLogger = TagLogBuffer("LiteAdsTAG")
        materialLogger.addMessages("AcbNativeAdWidget")
        val natView = ATNativeAdView(container.context)
        val prepareInfo = ATNativePrepareInfo()
        val clickViews: MutableList<View?> = ArrayList()
        natView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        container.removeAllViews()
        container.addView(natView)

        // Attaching to natView places the template inside container, so the findViewById calls on
        // container below reach its views.
        LayoutInflater.from(container.context).inflate(render.layoutRes, natView, true)

        // Each template view is optional; a missing id leaves it null
        val group: ViewGroup? = render.groupId?.let { container.findViewById(it) }
        val title: TextView? = render.titleId?.let { container.findViewById(it) }
        val advertiser: TextView? = render.advertiserId?.let { container.findViewById(it) }
        val rating: RatingBar? = render.ratingId?.let { container.findViewById(it) }
        val desc: TextView? = render.descId?.let { container.findViewById(it) }
        val mediaLayout: FrameLayout? = render.mediaId?.let { container.findViewById(it) }
        val logo: ATNativeImageView? = render.logoId?.let { container.findViewById(it) }
        val cta: TextView? = render.ctaId?.let { container.findViewById(it) }

        // Runs before the validity check, so it is called even when show then fails.
        ATNative.entryAdScenario(placementId.id, "")
        if (!isValid()) {
            listener?.onAdFailed("ad_invalid")
            return
        }

        // isValid just returned true, which requires nativeAd to be non-null.
        val ad = nativeAd!!
        // The callbacks read the listener field when each event fires, so a listener set after
        // show still gets onAdShown and onAdClicked.
        ad.setNativeEventListener(object : ATNativeEventListener {
            override fun onAdVideoStart(view: ATNativeAdView?) {
                logger.log("onAdVideoStart, placementId = $placementId")
            }

            override fun onAdVideoProgress(view: ATNativeAdView?, progress: Int) {}
            override fun onAdVideoEnd(view: ATNativeAdView?) {
                logger.log("onAdVideoEnd, placementId = $placementId")
            }

            override fun onAdImpressed(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                logger.log("onAdDisplay, placementId = $placementId")
                listener?.onAdShown()
            }

            override fun onAdClicked(view: ATNativeAdView?, adInfo: ATAdInfo?) {
                logger.log("onAdClick, placementId = $placementId")
                listener?.onAdClicked()
            }
        })

        if (isValid()) {
            val nativeAdMaterial: IATThirdPartyMaterial = ad.adMaterial
            materialLogger.log("ATNativeMaterial(iconImageUrl=${nativeAdMaterial.iconImageUrl}, adIconView=${nativeAdMaterial.adIconView},title=${nativeAdMaterial.title}, descriptionText=${nativeAdMaterial.descriptionText},callToActionText=${nativeAdMaterial.callToActionText})")

            // Only views that receive data go into clickViews and prepareInfo; ad.prepare at the
            // end gets both.
            clickViews.clear()
            group?.removeAllViews()
            // For the icon slot, a ready icon view from the material takes priority over
            // iconImageUrl; when neither exists, group stays GONE.
            group?.visibility = View.GONE
            if (group != null) {
                val groupLayoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                if (nativeAdMaterial.adIconView != null) {
                    val groupView = nativeAdMaterial.adIconView
                    // Shown again, the icon view is still in the previous group, so it is detached.
                    (groupView.parent as? ViewGroup)?.removeView(groupView)
                    groupView.layoutParams = groupLayoutParams
                    group.addView(groupView)
                    prepareInfo.iconView = groupView
                    clickViews.add(groupView)
                    group.visibility = View.VISIBLE
                } else if (!TextUtils.isEmpty(nativeAdMaterial.iconImageUrl)) {
                    val iconImageView = ATNativeImageView(group.getContext())
                    iconImageView.layoutParams = groupLayoutParams
                    iconImageView.setImage(nativeAdMaterial.iconImageUrl)
                    group.addView(iconImageView)
                    prepareInfo.iconView = iconImageView
                    clickViews.add(iconImageView)
                    group.visibility = View.VISIBLE
                }
            }
            val titleText: String? = nativeAdMaterial.title
            title?.let {
                // Unlike the other fields, an empty title leaves the view INVISIBLE rather than
                // GONE, so it still takes its layout space.
                title.visibility = View.GONE
                if (!TextUtils.isEmpty(titleText)) {
                    title.text = titleText
                    prepareInfo.titleView = title
                    clickViews.add(title)
                    title.visibility = View.VISIBLE
                } else {
                    title.visibility = View.INVISIBLE
                }
            }
            advertiser?.let {
                val advertiserText: String? = nativeAdMaterial.advertiserName

                advertiser.visibility = View.GONE
                if (!TextUtils.isEmpty(advertiserText)) {
                    advertiser.text = advertiserText
                    advertiser.visibility = View.VISIBLE
                }
                // The advertiser view joins the click list even when it stays hidden for lack of
                // text, and it is never handed to prepareInfo.
                clickViews.add(advertiser)
            }
            rating?.let {
                rating.visibility = View.GONE
                // Only a positive rating shows the bar; for example, starRating 4.5 becomes 4.5f,
                // while 0 leaves the bar GONE.
                if (nativeAdMaterial.starRating > 0) {
                    val ratingDouble = nativeAdMaterial.starRating
                    rating.rating = ratingDouble.toFloat()
                    clickViews.add(rating)
                    rating.visibility = View.VISIBLE
                }
            }
            desc?.let {
                val descText: String? = nativeAdMaterial.descriptionText
                desc.visibility = View.GONE
                if (!TextUtils.isEmpty(descText)) {
                    desc.text = descText
                    prepareInfo.descView = desc
                    clickViews.add(desc)
                    desc.visibility = View.VISIBLE
                }
            }
            if (mediaLayout != null) {
                mediaLayout.visibility = View.GONE
                mediaLayout.removeAllViews()
                val mediaLayoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                // A media view supplied by the material takes priority over mainImageUrl, and only
                // the image fallback is set as prepareInfo.mainImageView.
                val videoView = nativeAdMaterial.getAdMediaView(mediaLayout)
                if (videoView != null) {
                    // Android throws if a view that already has a parent is added to another
                    // parent, so the media view is detached first.
                    if (videoView.parent != null) {
                        val vp = videoView.parent
                        (vp as ViewGroup).removeView(videoView)
                    }
                    mediaLayout.addView(videoView, mediaLayoutParams)
                    clickViews.add(videoView)
                    mediaLayout.visibility = View.VISIBLE
                } else if (!TextUtils.isEmpty(nativeAdMaterial.mainImageUrl)) {
                    val mainImageView = ATNativeImageView(mediaLayout.getContext())
                    mainImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    mainImageView.setImage(nativeAdMaterial.mainImageUrl)
                    mainImageView.layoutParams = mediaLayoutParams
                    mediaLayout.addView(mainImageView, mediaLayoutParams)
                    prepareInfo.mainImageView = mainImageView
                    clickViews.add(mainImageView)
                    mediaLayout.visibility = View.VISIBLE
                }
            }
            if (logo != null) {
                logo.visibility = View.GONE
                // The ad-choice URL takes priority over the adLogo bitmap; the logo is never added
                // to the click list.
                if (!TextUtils.isEmpty(nativeAdMaterial.adChoiceIconUrl)) {
                    logo.setImage(nativeAdMaterial.adChoiceIconUrl)
                    prepareInfo.adLogoView = logo
                    logo.visibility = View.VISIBLE
                } else if (nativeAdMaterial.adLogo != null) {
                    logo.setImageBitmap(nativeAdMaterial.adLogo)
                    prepareInfo.adLogoView = logo
                    logo.visibility = View.VISIBLE
                }
            }

            cta?.let {
                val callText: String? = nativeAdMaterial.callToActionText
                cta.visibility = View.GONE
                if (!TextUtils.isEmpty(callText)) {
                    cta.text = callText
                    prepareInfo.ctaView = cta
                    clickViews.add(cta)
                    cta.visibility = View.VISIBLE
                }
            }

            // Runs after every slot has been filled, because prepare needs the finished view tree
            // and the full click list.
            prepareInfo.setClickViewList(clickViews)
            ad.prepare(natView, prepareInfo)
        }
    }

}
