/*
 * Shows the viewEnable area in the customize-time dialog while the default-setting switch is on,
 * and hides it while the switch is off.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.CompoundButton;

import app.util.ViewUtils;

import com.evtanix.applock.R;

public final class DefaultSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The inflated dialog root. viewEnable is looked up from it on every change.
     */
    public final View view;

    public DefaultSettingCheckListener(View view) {
        this.view = view;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        View viewEnable = this.view.findViewById(R.id.viewEnable);
        // Each change sets the visibility directly from the new checked state, so repeated events
        // cannot drift out of step.
        if (isChecked) {
            ViewUtils.show(viewEnable);
            return;
        }
        ViewUtils.hide(viewEnable);
    }
}
