package app.lock.config.click;

import c.p.s;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;

import i.l.b.j_2;

public final class ToolbarTitleObserver implements s {
    public final EditConfigurationActivity activity;

    public ToolbarTitleObserver(EditConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Object value) {
        c.b.c.h_2 activity = this.activity;
        // Values must be Strings, and anything else fails the cast with ClassCastException. A null
        // value reaches setTitle as is.
        String title = (String) value;
        int constant = EditConfigurationActivity.classInitMarker;
        j_2.e(activity, "this$0");
        ((MaterialToolbar) activity.findViewById(R.id.toolbar)).setTitle(title);
    }

}
