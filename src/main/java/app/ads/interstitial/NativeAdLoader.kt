/*
 * Requests native ads and binds them to NativeAdView layouts. Both load methods follow one
 * pattern: prepare the container, stop if ads may not be shown, then build an AdLoader for the
 * native_id ad unit. That loader's native-ad listener inflates, binds and shows the view, and its
 * AdLoadListener reports failures; AdCallback carries results back. The listeners fill their views
 * either through populateAdViewWithSize, which also sets up the media view, or, without a media
 * view, the way bindAdView does.
 */
package app.ads.interstitial

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.util.ViewUtils

object NativeAdLoader {

    /**
     * Installs ItemShareAdListener, so a loaded ad gets the item share layout without a media
     * view. The container is prepared before the canShowAds check, so that step runs even when no
     * request is made.
     */
    @JvmStatic
    fun loadShareAd(context: Context, flAds: FrameLayout, callback: AdCallback?) {
        ViewUtils.prepareContainer(flAds)
        if (!ViewUtils.canShowAds()) {
            return
        }

        val adUnitID = context.getString(R.string.native_id)

        // Start-muted is off here, though the binding code mutes the video controller once the ad
        // loads.
        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adLoader = AdLoader.Builder(context, adUnitID)
            .forNativeAd(ItemShareAdListener(context, callback, flAds))
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            // A failed load passes only the error's code to the callback.
            .withAdListener(AdLoadListener(callback, context))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Same flow as loadShareAd, but it installs ShareAdListener, which fills the share layout
     * through populateAdViewWithSize.
     */
    @JvmStatic
    fun loadItemAd(context: Context, adFrame: FrameLayout, callback: AdCallback?) {
        ViewUtils.prepareContainer(adFrame)
        if (!ViewUtils.canShowAds()) {
            return
        }

        val adUnitID = context.getString(R.string.native_id)

        val videoOptions = VideoOptions.Builder().setStartMuted(false).build()
        val adLoader = AdLoader.Builder(context, adUnitID)
            .forNativeAd(ShareAdListener(context, callback, adFrame))
            .withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            // A failed load passes only the error's code to the callback.
            .withAdListener(AdLoadListener(callback, context))
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Registers and fills the media, headline, call-to-action, icon and body views of an already
     * inflated adView, which must contain those ids because each lookup is cast or dereferenced.
     * For width 360 and height 800 the media height becomes 200; if either value is 0 the layout
     * height is kept. ShareAdListener and ExitAdListener both pass 0, 0.
     */
    @JvmStatic
    fun populateAdViewWithSize(nativeAd: NativeAd, adView: NativeAdView, width: Int, height: Int) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        (adView.headlineView as TextView).text = nativeAd.headline

        // Size the MediaView to a quarter of the given height
        if (width != 0 && height != 0) {
            (adView.mediaView as MediaView).layoutParams.height = height / 4
        }

        adView.mediaView.setMediaContent(nativeAd.mediaContent)

        // When the MediaView adds an ImageView child, that child keeps its aspect ratio and is
        // center-cropped to fill the view; removals need no handling.
        adView.mediaView.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                if (child is ImageView) {
                    val imageView = child

                    imageView.adjustViewBounds = true
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }
        })

        // A missing body or call-to-action becomes INVISIBLE and keeps its space; a missing icon
        // becomes GONE.
        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.mediaContent.videoController
        // Muted regardless of video content; the callback object below overrides onVideoEnd with
        // an empty body.
        vc.mute(true)

        if (vc.hasVideoContent()) {

            // Pass video lifecycle callbacks to the VideoController.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                }
            })
        }
    }

    // Callback interface for native ad events
    interface AdCallback {
        fun onAdFailed(errorCode: Int)

        /**
         * Called by the native-ad listeners just before they place the ad view in its container.
         */
        fun onAdLoaded(nativeAd: NativeAd)

        fun onAdClosed()
    }

    /**
     * Binds the same text and icon assets as populateAdViewWithSize on a caller-inflated adView.
     * It registers no media view and does not touch any container or callback.
     */
    @JvmStatic
    fun bindAdView(nativeAd: NativeAd, adView: NativeAdView) {
        // Register the asset views with the NativeAdView.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        if (nativeAd.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // setNativeAd runs only after the asset views are registered and filled.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.mediaContent.videoController
        vc.mute(true)

        if (vc.hasVideoContent()) {

            // Pass video lifecycle callbacks to the VideoController.
            vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                override fun onVideoEnd() {
                }
            })

        }
    }

}
