/*
 * Routes a click, such as one on a toolbar back icon, to the activity's normal back handling.
 */
package app.lock.ui.configuration.listener;

import android.view.View;

import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class BackPressListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  
  public BackPressListener(ConfigurationActivity paramConfigurationActivity)
  {
    this.activity = paramConfigurationActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Delegating here keeps the click and the system back key on the same path.
    this.activity.onBackPressed();
  }
}
