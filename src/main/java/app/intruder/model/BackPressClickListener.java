/*
 * Click handler that sends a tap through the activity's OnBackPressedDispatcher, so any registered
 * back callbacks run before the default back action, just as a hardware back press would.
 */
package app.intruder.model;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;

    public BackPressClickListener(IntrudersPhotosActivity intrudersPhotosActivity) {
        this.activity = intrudersPhotosActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
