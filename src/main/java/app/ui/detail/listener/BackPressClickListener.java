/*
 * Turns a click on the detail screen into a back press sent through the activity's
 * OnBackPressedDispatcher, so registered back callbacks get first say before the default back
 * handling runs.
 */
package app.ui.detail.listener;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.evtanix.applock.ui.activity.detail.DetailActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public BackPressClickListener(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    public final DetailActivity activity;

    @Override
    public final void onClick(View view) {
        DetailActivity activity = this.activity;
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
