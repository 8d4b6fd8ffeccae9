/*
 * Turns a loaded native ad into the exit ad view: it inflates that layout, fills it through
 * NativeAdLoader.populateAdViewWithSize with zero sizes, which leaves the media height as laid
 * out, tells the callback, then puts the view in the container.
 */
package app.ads.interstitial

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import com.google.android.gms.ads.nativead.NativeAd
import app.util.ViewUtils

class ExitAdListener(private val context: Context,
                     private val callback: NativeAdLoader.AdCallback?,
                     private val adContainer: FrameLayout) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Inflate the ad view.
        val adView = LayoutInflater.from(context).inflate(R.layout.ad_native_exit, null) as NativeAdView
        NativeAdLoader.populateAdViewWithSize(nativeAd, adView, 0, 0)

        callback?.onAdLoaded(nativeAd)
        // Clearing first makes each new ad replace the last one.
        adContainer.removeAllViews()
        adContainer.addView(adView)
        ViewUtils.showContainer(adContainer)
    }
}
