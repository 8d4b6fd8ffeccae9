/*
 * LiveData observer that puts the configuration name posted by the view model into the edit
 * screen's toolbar title.
 */
package app.lock.config.click;

import androidx.lifecycle.Observer;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTitleObserver implements Observer {
    public final EditConfigurationActivity activity;

    public ToolbarTitleObserver(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        EditConfigurationActivity activity = this.activity;
        // The toolbar view is looked up again on each change, so it must exist in the activity's
        // layout by the time a title arrives.
        String title = (String) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((MaterialToolbar) activity.findViewById(R.id.toolbar)).setTitle(title);
    }

}
