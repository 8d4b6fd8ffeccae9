package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.CompoundButton;

import app.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.evtanix.applock.R;

/**
 * Shows viewEnable in the dialog while the default-setting switch is on and hides it while off.
 * Only visibility changes; nothing is saved here.
 */
public final class DefaultSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final View view;

    public DefaultSettingCheckListener(View view2) {
        this.view = view2;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        View view2 = this.view;
        Intrinsics.checkNotNullParameter(view2, "$view");
        View view3 = view2.findViewById(R.id.viewEnable);
        Intrinsics.checkNotNullExpressionValue(view3, "view.viewEnable");
        if (z) {
            ViewUtils.show(view3);
            return;
        }
        ViewUtils.hide(view3);
    }
}
