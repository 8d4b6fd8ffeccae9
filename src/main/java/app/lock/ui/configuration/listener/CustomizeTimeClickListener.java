/*
 * Opens the customize-time dialog for one lock group. The click closes the item popup, records the
 * group as the activity's selected configuration, inflates the dialog layout and wires listeners
 * for save, close, start and end label toggles, both time pickers and the default-setting switch.
 * Then it fills the pickers, the "HH:mm" labels, the switch, the every-time view and the save
 * button label from the selected group. Any earlier customize-time dialog is closed before the new
 * one replaces it, and the new dialog is shown before ViewUtils.setupDialog runs on it.
 */
package app.lock.ui.configuration.listener;

import androidx.appcompat.app.AlertDialog;

import app.support.PreferenceUtils;

import kotlin.text.StringsKt;

import androidx.appcompat.app.AppCompatDialog;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.database.ConfigurationModel;
import app.util.ViewUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.view.time.EveryTimeView;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

public final class CustomizeTimeClickListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  public final ConfigurationModel configurationModel;
  
  public CustomizeTimeClickListener(ConfigurationActivity paramConfigurationActivity, ConfigurationModel paramConfigurationModel)
  {
    this.activity = paramConfigurationActivity;
    this.configurationModel = paramConfigurationModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ConfigurationActivity activity = this.activity;
    ConfigurationModel configurationModel = this.configurationModel;
    PopupWindow popupWindow = activity.popupWindow;
    if (popupWindow != null)
    {
      popupWindow.dismiss();
    }
    // The save listener and the fill-in below both read this field, so it must be set before they
    // run.
    activity.selectedConfiguration = configurationModel;
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_customize_time, null, false);
    ((TextView) view.findViewById(R.id.tvTimeStart)).setSelected(true);
    ((TextView) view.findViewById(R.id.tvTimeEnd)).setSelected(false);
    // The start label begins selected and the end label unselected. Each toggle listener flips its
    // label and shows or hides the matching picker.
    builder.setView(view);
    ((TextView) view.findViewById(R.id.btnSaveCustomizeTime)).setOnClickListener(new GroupLockSaveListener(activity, view));
    ((ImageView) view.findViewById(R.id.imageCloseCustomizeTime)).setOnClickListener(new CloseDialogListener(activity));
    ((TextView) view.findViewById(R.id.tvTimeStart)).setOnClickListener(new StartTimeToggleListener(view));
    ((TextView) view.findViewById(R.id.tvTimeEnd)).setOnClickListener(new EndTimeToggleListener(view));
    ((TimeSelectedView) view.findViewById(R.id.timeSelectedStart)).setOnUpdateTimeSelectedListener(new TimeTextUpdater(view));
    ((TimeSelectedView) view.findViewById(R.id.timeSelectedEnd)).setOnUpdateTimeSelectedListener(new EndTimeSelectedListener(view));
    ((SwitchCompat) view.findViewById(R.id.switchDefaultSetting)).setOnCheckedChangeListener(new DefaultSettingCheckListener(view));
    // Read back from the field just set, so it is null only when the listener was built with a
    // null group.
    ConfigurationModel selected = activity.selectedConfiguration;
    if (selected != null)
    {
      ((TimeSelectedView) view.findViewById(R.id.timeSelectedStart)).setHour(selected.startHour);
      ((TimeSelectedView) view.findViewById(R.id.timeSelectedStart)).setMinute(selected.startMinute);
      TextView tvTimeStart = (TextView) view.findViewById(R.id.tvTimeStart);
      // Hours and minutes are zero-padded to two digits, so 7 and 5 give "07:05".
      String startTime = String.format("%02d:%02d", selected.startHour, selected.startMinute);
      tvTimeStart.setText(startTime);
      ((TimeSelectedView) view.findViewById(R.id.timeSelectedEnd)).setHour(selected.endHour);
      ((TimeSelectedView) view.findViewById(R.id.timeSelectedEnd)).setMinute(selected.endMinute);
      TextView tvTimeEnd = (TextView) view.findViewById(R.id.tvTimeEnd);
      String endTime = String.format("%02d:%02d", selected.endHour, selected.endMinute);
      tvTimeEnd.setText(endTime);
      ((SwitchCompat) view.findViewById(R.id.switchDefaultSetting)).setChecked(selected.defaultSetting);
      View viewEnable = view.findViewById(R.id.viewEnable);
      // This follows the same rule as DefaultSettingCheckListener: viewEnable is visible exactly
      // when the default setting is on.
      if (selected.defaultSetting)
      {
        ViewUtils.show(viewEnable);
      }
      else
      {
        ViewUtils.hide(viewEnable);
      }
      ((EveryTimeView) view.findViewById(R.id.everyTimeView)).setEvery(StringsKt.split(selected.getEvery(), new String[]{","}, false, 0));
      ((TextView) view.findViewById(R.id.btnSaveCustomizeTime))
              .setText(selected.active ? R.string.text_save_and_active : R.string.text_save);
    }
    // The old dialog is closed first, so replacing the field does not leave a dialog on screen
    // that nothing refers to.
    AppCompatDialog previousDialog = activity.customizeTimeDialog;
    if (previousDialog != null)
    {
      previousDialog.dismiss();
    }
    activity.customizeTimeDialog = builder.create();
    Window window = activity.customizeTimeDialog.getWindow();
    if (window != null)
    {
      PreferenceUtils.setWindowBackground(0, window);
    }
    Dialog dialog = activity.customizeTimeDialog;
    if (dialog != null)
    {
      dialog.show();
    }
    // This runs after show, on the dialog just stored in the activity.
    ViewUtils.setupDialog(activity, activity.customizeTimeDialog);
  }
}
