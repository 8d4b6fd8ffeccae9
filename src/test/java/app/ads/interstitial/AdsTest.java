/*
 * Robolectric tests of the two ad helpers that check their outcome after the main looper has run
 * its queued work. The native loader must report exactly one failure, with code 3, and leave its
 * container hidden and empty. The interstitial helper must hold no ad and still run the caller's
 * continuation.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();

    @Test
    public void nativeAdLoadEndsInFailureAndTheContainerStaysHidden() {
        FrameLayout container = new FrameLayout(context);
        NativeAdLoader.loadShareAd(context, container, new NativeAdLoader.AdCallback() {
            @Override
            public void onAdFailed(int errorCode) {
                events.add("failed " + errorCode);
            }

            @Override
            public void onAdLoaded(NativeAd nativeAd) {
                events.add("loaded");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        });
        // Runs the tasks queued on the main looper, so callbacks posted there have happened before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // A list with exactly one entry: any loaded or closed callback, or a second failure, fails
        // the test.
        assertEquals(List.of("failed 3"), events);
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialWithoutAnAdLetsTheCallerGoOn() {
        InterstitialAds ads = new InterstitialAds(null);
        ads.loadAd(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ads.interstitialAd);

        // The continuation must run even with interstitialAd null, or a caller waiting on it would
        // never go on.
        ads.showWithCallback(context, () -> events.add("done"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), events);
        assertNull(ads.interstitialAd);
    }
}
