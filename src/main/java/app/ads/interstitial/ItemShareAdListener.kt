/*
 * Builds the item share ad view when a native ad arrives. It registers and fills the headline,
 * body, call-to-action and icon views itself rather than through NativeAdLoader, and it registers
 * no media view. After binding, it mutes the ad's video controller and attaches a
 * NoOpAdEventListener instance for video ads. It then notifies the callback and replaces the
 * container's contents with the new view. NativeAdLoader.loadShareAd is the loader that installs
 * it.
 */
package app.ads.interstitial

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils

class ItemShareAdListener(private val context: Context,
                          private val callback: NativeAdLoader.AdCallback?,
                          private val adContainer: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Inflate the ad view.
        val adView = LayoutInflater.from(context).inflate(R.layout.ad_native_item_share, null) as NativeAdView
        // Register the asset views with the NativeAdView.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.headline

        // A missing body or call-to-action is set INVISIBLE, so its space is kept; a missing icon
        // below uses GONE, which collapses its space.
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

        // Bound only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = nativeAd.mediaContent.videoController
        // Muted whether or not the ad has video; lifecycle callbacks are set only when it does.
        vc.mute(true)

        if (vc.hasVideoContent()) {
            // Pass video lifecycle callbacks to the VideoController.
            vc.setVideoLifecycleCallbacks(NoOpAdEventListener())
        }

        // The callback hears of the ad before its view is in the container.
        callback?.onAdLoaded(nativeAd)

        adContainer.removeAllViews()
        adContainer.addView(adView)
        ViewUtils.showContainer(adContainer)
    }
}
