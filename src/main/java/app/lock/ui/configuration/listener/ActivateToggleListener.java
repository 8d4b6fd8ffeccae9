/*
 * Toggles one lock group on or off when its activation control is clicked. The click closes the
 * activity's activation dialog, shows an interstitial ad, flips the model's active flag, saves it
 * through the activity's view model and shows a toast that starts with the group name. When an
 * activation leaves exactly one active group, configuration id 1 gets the two system packages
 * added if they are missing. The activity's configuration adapter is refreshed afterwards, so
 * mConfigAdapter must already be set when the click arrives.
 */
package app.lock.ui.configuration.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatDialog;

import app.lock.util.ToastUtils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.interstitial.InterstitialAds;
import app.database.ConfigurationModel;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

public final class ActivateToggleListener
  implements View.OnClickListener
{
  public final ConfigurationActivity activity;
  /**
   * The group this listener toggles. It is changed in place before it is saved.
   */
  public final ConfigurationModel configurationModel;
  
  public ActivateToggleListener(ConfigurationActivity paramConfigurationActivity, ConfigurationModel paramConfigurationModel)
  {
    this.activity = paramConfigurationActivity;
    this.configurationModel = paramConfigurationModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    ConfigurationActivity activity = this.activity;
    ConfigurationModel configurationModel = this.configurationModel;
    // The activation dialog may not have been built yet. A null field means there is nothing to
    // close.
    AppCompatDialog activationDialog = activity.activationDialog;
    if (activationDialog != null)
    {
      activationDialog.dismiss();
    }
    if (InterstitialAds.instance == null)
    {
      // The shared ad instance is created on first use and reused on later clicks.
      InterstitialAds.instance = new InterstitialAds(null);
    }
    InterstitialAds interstitialAds = InterstitialAds.instance;
    if (interstitialAds != null)
    {
      interstitialAds.show(activity);
    }
    if (configurationModel.active)
    {
      configurationModel.active = false;
      activity.getViewModel().updateConfiguration(configurationModel);
      // The name fills the %s placed before the resource text. A group named Work yields "Work "
      // followed by the deactivated message.
      String message = String.format("%s " + activity.getString(R.string.msg_successfully_deactivated),
              configurationModel.name);
      ToastUtils.show(activity, message, 4);
    }
    else
    {
      configurationModel.active = true;
      activity.getViewModel().updateConfiguration(configurationModel);
      String message = String.format("%s " + activity.getString(R.string.msg_successfully_activated),
              configurationModel.name);
      ToastUtils.show(activity, message, 4);
      // with a single active group, the configuration with id 1 also locks Settings and the Play Store
      if (activity.getViewModel().appDataProvider.configurationDao.getActiveConfigurations().size() == 1)
      {
        ConfigurationModel firstConfiguration = activity.getViewModel().appDataProvider.configurationDao.getConfiguration(1);
        if (firstConfiguration != null)
        {
          // Each package is checked and saved on its own, so only a missing one is added. If both
          // are already listed, nothing is written.
          if (!firstConfiguration.getPackageList().contains("com.android.settings"))
          {
            firstConfiguration.addPackage("com.android.settings");
            activity.getViewModel().updateConfiguration(firstConfiguration);
          }
          if (!firstConfiguration.getPackageList().contains("com.android.vending"))
          {
            firstConfiguration.addPackage("com.android.vending");
            activity.getViewModel().updateConfiguration(firstConfiguration);
          }
        }
      }
    }
    RecyclerView.Adapter adapter = activity.mConfigAdapter;
    if (adapter == null)
    {
      // The Kotlin helper throws for an unset adapter, so the throw after it is never reached.
      Intrinsics.throwUninitializedPropertyAccessException("mConfigAdapter");
      throw null;
    }
    adapter.notifyDataSetChanged();
  }
}
