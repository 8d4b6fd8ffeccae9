/*
 * Turns a loaded native ad into the share ad view: it inflates that layout, fills it via
 * NativeAdLoader.populateAdViewWithSize with zero sizes, keeping the laid-out media height,
 * notifies the callback, then replaces the container's contents and shows it.
 * NativeAdLoader.loadItemAd installs it.
 */
package app.ads.interstitial

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils

class ShareAdListener(private val context: Context,
                      private val callback: NativeAdLoader.AdCallback?,
                      private val adContainer: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = LayoutInflater.from(context).inflate(R.layout.ad_native_share, null) as NativeAdView
        NativeAdLoader.populateAdViewWithSize(nativeAd, adView, 0, 0)

        callback?.onAdLoaded(nativeAd)
        adContainer.removeAllViews()
        adContainer.addView(adView)
        ViewUtils.showContainer(adContainer)
    }
}
