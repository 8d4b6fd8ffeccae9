/*
 * Back button handler for the intruder photo detail screen. A click calls the activity's
 * onBackPressed, so it takes the same route as the system back key.
 */
package app.intruders.detail;

import android.view.View;

import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailBackClickListener implements View.OnClickListener {

    public final IntrudersPhotosDetailActivity activity;

    public DetailBackClickListener(IntrudersPhotosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntrudersPhotosDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }
}
