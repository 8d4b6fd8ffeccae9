package app.ads.interstitial

import android.content.Context
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import d.g.b.b.a.a0.b_2
import d.g.b.b.a.l_2
import d.g.b.b.a.q
import d.g.b.b.a.r
import d.g.b.b.a.x.b.g1
import d.g.b.b.d.k_2
import d.g.b.b.g.a.bp
import d.g.b.b.g.a.br
import d.g.b.b.g.a.c50
import d.g.b.b.g.a.dq
import d.g.b.b.g.a.ft
import d.g.b.b.g.a.g80
import d.g.b.b.g.a.j80
import d.g.b.b.g.a.jp
import d.g.b.b.g.a.jt
import d.g.b.b.g.a.kq
import d.g.b.b.g.a.kt
import d.g.b.b.g.a.vs
import d.g.b.b.g.a.vw
import d.g.b.b.g.a.ws
import d.g.b.b.g.a.wt
import app.utils.ViewUtils

/**
 * Loads native ads into a FrameLayout and binds them to NativeAdView layouts. Both load functions
 * build the same request and differ only in the listener that renders the result.
 */
object NativeAdLoader {

    @JvmStatic
    fun loadShareAd(context: Context, flAds: FrameLayout, callback: AdCallback?) {
        // Runs before the canShowAds gate, so the container is prepared even when no request is
        // made.
        ViewUtils.prepareContainer(flAds)
        if (!ViewUtils.canShowAds()) {
            return
        }

        val adUnitID = context.getString(R.string.native_id)

        k_2.f(context, "context cannot be null")
        val clientFactory = kq.a.c
        val adapterCreator = c50()
        val builder = dq(clientFactory, context, adUnitID, adapterCreator).d(context, false) as br

        // Each builder step catches RemoteException on its own and only logs it. A failed step
        // leaves the loader without that setting while the later steps still apply.
        try {
            builder.F0(j80(ItemShareAdListener(context, callback, flAds)))
        } catch (e: RemoteException) {
            g1.j("Failed to add google native ad listener", e)
        }

        val videoOptionsBuilder = r.a()
        videoOptionsBuilder.a = false
        val videoOptions = r(videoOptionsBuilder)
        try {
            builder.u1(vw(4, false, -1, false, 1, wt(videoOptions), false, 0))
        } catch (e: RemoteException) {
            g1.j("Failed to specify native ad options", e)
        }

        try {
            // A failed load passes only the error's Int to the callback.
            builder.n3(bp(object : d.g.b.b.a.c_2() {
                override fun c(error: l_2) {
                    callback?.onAdFailed(error.a)
                }

                override fun L() {
                    // clear the reload flag
                    context.getSharedPreferences("com.evtanix.applock", Context.MODE_PRIVATE).edit().run {
                        putBoolean("KEY_IS_RELOAD", false)
                        apply()
                    }
                }

                override fun e() {
                    callback?.onAdClosed()
                }
            }))
        } catch (e: RemoteException) {
            g1.j("Failed to set AdListener.", e)
        }

        // If building from the builder fails, a loader is still made from jt(kt()), so the load
        // call below always has a loader.
        val adLoader = try {
            d.g.b.b.a.d_2(context, builder.b(), jp.a)
        } catch (e: RemoteException) {
            g1.g("Failed to build AdLoader.", e)
            d.g.b.b.a.d_2(context, jt(kt()), jp.a)
        }

        val requestBuilder = vs()
        // Every request carries this fixed entry in requestBuilder.d.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = ws(requestBuilder)
        try {
            adLoader.c.S1(adLoader.a.a(adLoader.b, request))
        } catch (e: RemoteException) {
            g1.g("Failed to load ad.", e)
        }
    }

    @JvmStatic
    fun loadItemAd(context: Context, flAds: FrameLayout, callback: AdCallback?) {
        ViewUtils.prepareContainer(flAds)
        if (!ViewUtils.canShowAds()) {
            return
        }

        val adUnitID = context.getString(R.string.native_id)

        k_2.f(context, "context cannot be null")
        val clientFactory = kq.a.c
        val adapterCreator = c50()
        val builder = dq(clientFactory, context, adUnitID, adapterCreator).d(context, false) as br

        try {
            builder.F0(j80(ShareAdListener(context, callback, flAds)))
        } catch (e: RemoteException) {
            g1.j("Failed to add google native ad listener", e)
        }

        val videoOptionsBuilder = r.a()
        videoOptionsBuilder.a = false
        val videoOptions = r(videoOptionsBuilder)
        try {
            builder.u1(vw(4, false, -1, false, 1, wt(videoOptions), false, 0))
        } catch (e: RemoteException) {
            g1.j("Failed to specify native ad options", e)
        }

        try {
            builder.n3(bp(object : d.g.b.b.a.c_2() {
                override fun c(error: l_2) {
                    callback?.onAdFailed(error.a)
                }

                override fun L() {
                    // clear the reload flag
                    context.getSharedPreferences("com.evtanix.applock", Context.MODE_PRIVATE).edit().run {
                        putBoolean("KEY_IS_RELOAD", false)
                        apply()
                    }
                }

                override fun e() {
                    callback?.onAdClosed()
                }
            }))
        } catch (e: RemoteException) {
            g1.j("Failed to set AdListener.", e)
        }

        val adLoader = try {
            d.g.b.b.a.d_2(context, builder.b(), jp.a)
        } catch (e: RemoteException) {
            g1.g("Failed to build AdLoader.", e)
            d.g.b.b.a.d_2(context, jt(kt()), jp.a)
        }

        val requestBuilder = vs()
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = ws(requestBuilder)
        try {
            adLoader.c.S1(adLoader.a.a(adLoader.b, request))
        } catch (e: RemoteException) {
            g1.g("Failed to load ad.", e)
        }
    }

    /**
     * Binds the ad's assets, including the media view, to the given layout. The layout must
     * contain ad_media, ad_headline, ad_call_to_action, ad_app_icon and ad_body with the types
     * cast below.
     */
    @JvmStatic
    fun populateAdViewWithSize(nativeAd: b_2, adView: NativeAdView, width: Int, height: Int) {
        // Set the media view.
        adView.mediaView = adView.findViewById(R.id.ad_media) as MediaView

        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.bodyView = adView.findViewById(R.id.ad_body)

        (adView.headlineView as TextView).text = nativeAd.d()

        // Size the MediaView to a quarter of the given height
        if (width != 0 && height != 0) {
            (adView.mediaView as MediaView).layoutParams.height = height / 4
        }

        adView.mediaView.mediaContent = nativeAd.f()

        // Image children of the media view are scaled to fill it, with the overflow cropped and
        // bounds adjusted to the image's aspect ratio. Other child types are left unchanged.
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

        if (nativeAd.b() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.b()
        }
        if (nativeAd.c() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.c()
        }
        // Unlike ItemShareAdListener, the icon is read through e() and cast to g80.
        if (nativeAd.e() == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable((nativeAd.e() as g80).b)
            adView.iconView.visibility = View.VISIBLE
        }

        // All asset views are assigned and filled before the ad is bound to the view.
        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = (nativeAd.f() as ft).a()
        vc.b(true)

        if (vc.a()) {

            // Pass video lifecycle callbacks to the VideoController.
            vc.c(object : q.a() {
                override fun a() {
                }
            })
        }
    }

    // Callback interface for native ad events
    interface AdCallback {
        /**
         * onAdFailed receives the Int taken from the load error. onAdLoaded runs before the ad
         * view is added to its container.
         */
        fun onAdFailed(errorCode: Int)

        fun onAdLoaded(nativeAd: b_2)

        fun onAdClosed()
    }

    /**
     * Same binding as populateAdViewWithSize but without a media view or size handling. The layout
     * needs ad_body, ad_headline, ad_call_to_action and ad_app_icon.
     */
    @JvmStatic
    fun bindAdView(nativeAd: b_2, adView: NativeAdView) {
        // Register the asset views with the NativeAdView.
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)

        (adView.headlineView as TextView).text = nativeAd.d()

        if (nativeAd.b() == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.b()
        }
        if (nativeAd.c() == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.c()
        }
        if (nativeAd.e() == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable((nativeAd.e() as g80).b)
            adView.iconView.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Get the video controller for the ad.
        val vc = (nativeAd.f() as ft).a()
        vc.b(true)

        if (vc.a()) {

            // Pass video lifecycle callbacks to the VideoController.
            vc.c(object : q.a() {
                override fun a() {
                }
            })

        }
    }

}
