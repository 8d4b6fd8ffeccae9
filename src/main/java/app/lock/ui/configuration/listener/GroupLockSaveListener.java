/*
 * Saves the time settings entered in the customize-time content into the activity's selected
 * configuration. A switch decides whether the default setting is used; if not, the start and end
 * times from two TimeSelectedView widgets must pass a minimum-gap check, or a toast is shown and
 * nothing is saved. Otherwise the customize-time dialog closes and the view model updates the
 * model; success shows a toast and refreshes the activity's list adapter, failure shows an error
 * toast.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.view.time.EveryTimeView;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.database.ConfigurationModel;
import app.lock.util.ToastUtils;

public final class GroupLockSaveListener implements android.view.View.OnClickListener {
    public final ConfigurationActivity activity;
    /**
     * The inflated content holding the switch, the two time pickers and the repeat view; the view
     * argument passed to onClick is not used.
     */
    public final View view;

    public GroupLockSaveListener(ConfigurationActivity configurationActivity, View view) {
        this.activity = configurationActivity;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ConfigurationModel model = activity.selectedConfiguration;
        if (model != null) {
            // The flag is written to the model before validation, so it stays changed even when
            // the time check fails and the method returns early.
            model.defaultSetting = ((SwitchCompat) this.view.findViewById(R.id.switchDefaultSetting)).isChecked();
            if (!model.defaultSetting) {
                int startHour = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedStart)).getHour();
                int startMinute = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedStart)).getMinute();
                int endHour = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedEnd)).getHour();
                int endMinute = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedEnd)).getMinute();
                // the period must start at least 30 minutes before it ends
                boolean valid = false;
                // Examples with different hours: 9:00 to 11:00 takes the else branch with no
                // minute check; 9:45 to 10:10 fails since endMinute becomes 40 and 45 > 40; 9:40
                // to 10:10 passes since 40 <= 40.
                if (startHour < endHour) {
                    if (startHour == endHour - 1) {
                        endMinute += 30;
                        if (startMinute <= endMinute) {
                            valid = true;
                        }
                    } else {
                        valid = true;
                    }
                } else if (startHour == endHour) {
                    // Same hour: 9:00 to 9:30 passes (endMinute becomes 0 and 0 <= 0); 9:10 to
                    // 9:30 fails; any end minute below 30 makes endMinute negative and fails.
                    endMinute -= 30;
                    if (endMinute >= 0 && startMinute <= endMinute) {
                        valid = true;
                    }
                }
                // A start hour later than the end hour reaches here with valid still false, so a
                // period crossing midnight is rejected.
                if (!valid) {
                    ToastUtils.show(activity, R.string.msg_time_start_less_time_end, 2);
                    return;
                }
                // The values are read again from the widgets because the local endMinute was
                // shifted by 30 during the check and must not be stored.
                model.startHour = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedStart)).getHour();
                model.startMinute = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedStart)).getMinute();
                model.endHour = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedEnd)).getHour();
                model.endMinute = ((TimeSelectedView) this.view.findViewById(R.id.timeSelectedEnd)).getMinute();
                model.every = ((EveryTimeView) this.view.findViewById(R.id.everyTimeView)).getEvery();
            }
            // Reached both for the default setting and for a valid custom period; the dialog
            // closes before the update, so it is closed even if the update fails.
            AppCompatDialog customizeTimeDialog = activity.customizeTimeDialog;
            if (customizeTimeDialog != null) {
                customizeTimeDialog.dismiss();
            }
            if (activity.getViewModel().updateConfiguration(model)) {
                ToastUtils.show(activity, R.string.msg_update_group_lock_successfully, 4);
                // Refreshed only after a successful update; on failure the model object keeps its
                // changed fields while the list is not redrawn.
                activity.mConfigAdapter.notifyDataSetChanged();
                return;
            }
            ToastUtils.show(activity, R.string.msg_update_group_lock_failed, 5);
        }
    }
}
