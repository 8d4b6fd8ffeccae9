/*
 * Closes the customize-time dialog when its close icon is clicked, without saving anything that
 * was picked.
 */
package app.lock.ui.configuration.listener;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class CloseDialogListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  
  public CloseDialogListener(ConfigurationActivity paramConfigurationActivity)
  {
    this.activity = paramConfigurationActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The listener is attached by CustomizeTimeClickListener, which stores each new dialog in this
    // field. It therefore closes the dialog that is open now.
    AppCompatDialog customizeTimeDialog = this.activity.customizeTimeDialog;
    if (customizeTimeDialog != null)
    {
      customizeTimeDialog.dismiss();
    }
  }
}
