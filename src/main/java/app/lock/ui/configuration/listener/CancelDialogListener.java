/*
 * Closes the activity's confirmation dialog when its cancel control is clicked, and takes no other
 * action.
 */
package app.lock.ui.configuration.listener;

import androidx.appcompat.app.AppCompatDialog;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class CancelDialogListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  
  public CancelDialogListener(ConfigurationActivity paramConfigurationActivity)
  {
    this.activity = paramConfigurationActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The dialog is read at click time, so the listener always acts on whichever confirmation
    // dialog the activity holds now. Null means none was built.
    AppCompatDialog confirmDialog = this.activity.confirmDialog;
    if (confirmDialog != null)
    {
      confirmDialog.dismiss();
    }
  }
}
