/*
 * Reacts to each new list of lock groups by switching the screen between its empty placeholder and
 * the list. For a non-empty list, it copies the entries into the activity's shared
 * configurationItems and refreshes the adapter.
 */
package app.lock.ui.configuration.listener;

import kotlin.jvm.internal.Intrinsics;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import java.util.List;

public final class ConfigurationObserver
  implements Observer
{
  public final ConfigurationActivity activity;
  
  public ConfigurationObserver(ConfigurationActivity paramConfigurationActivity)
  {
    this.activity = paramConfigurationActivity;
  }
  
  @Override
  public void onChanged(Object paramObject)
  {
    ConfigurationActivity activity = this.activity;
    List list = (List) paramObject;
    LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.llEmpty);
    RecyclerView recyclerConfiguration = (RecyclerView) activity.findViewById(R.id.recyclerConfiguration);
    if (list.isEmpty())
    {
      // In the empty case, only visibility changes. configurationItems and the adapter are not
      // touched here.
      ViewUtils.show(llEmpty);
      ViewUtils.hide(recyclerConfiguration);
    }
    else
    {
      ViewUtils.hide(llEmpty);
      ViewUtils.show(recyclerConfiguration);
      // The activity's list is cleared and refilled in place rather than replaced, so the adapter
      // keeps working on the same list object.
      activity.configurationItems.clear();
      List items = activity.configurationItems;
      items.addAll(list);
      RecyclerView.Adapter adapter = activity.mConfigAdapter;
      if (adapter == null)
      {
        // The Kotlin helper throws when the adapter was never set, so the throw after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("mConfigAdapter");
        throw null;
      }
      adapter.notifyDataSetChanged();
    }
  }
}
