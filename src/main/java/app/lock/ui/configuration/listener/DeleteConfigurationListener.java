/*
 * Handles the delete action in a lock group's item popup. It closes the popup and passes the group
 * to the activity's delete request, which decides what happens next.
 */
package app.lock.ui.configuration.listener;

import android.view.View;
import android.widget.PopupWindow;

import app.database.ConfigurationModel;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class DeleteConfigurationListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  public final ConfigurationModel configurationModel;
  
  public DeleteConfigurationListener(ConfigurationActivity paramConfigurationActivity, ConfigurationModel paramConfigurationModel)
  {
    this.activity = paramConfigurationActivity;
    this.configurationModel = paramConfigurationModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ConfigurationActivity activity = this.activity;
    ConfigurationModel configurationModel = this.configurationModel;
    // The popup is closed before the request, so it is not left open over whatever the request
    // shows. A null popup is skipped.
    PopupWindow popupWindow = activity.popupWindow;
    if (popupWindow != null)
    {
      popupWindow.dismiss();
    }
    // This listener only forwards the group. The database and the list are changed elsewhere.
    activity.requestDeleteConfiguration(configurationModel);
  }
}
