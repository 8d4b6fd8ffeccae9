package app.lock.ui.configuration.listener;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;

import java.util.List;

/**
 * Receives the configuration list and switches between the empty-state layout and the recycler.
 */
public final class ConfigurationObserver
  implements c.p.s
{
  public final ConfigurationActivity activity;
  
  public ConfigurationObserver(ConfigurationActivity paramConfigurationActivity)
  {
    this.activity = paramConfigurationActivity;
  }
  
  @Override
  public void a(Object paramObject)
  {
    ConfigurationActivity activity = this.activity;
    List list = (List) paramObject;
    LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.llEmpty);
    RecyclerView recyclerConfiguration = (RecyclerView) activity.findViewById(R.id.recyclerConfiguration);
    // An empty list only swaps visibility; configurationItems keeps its previous entries.
    if (list.isEmpty())
    {
      ViewUtils.visible(llEmpty);
      ViewUtils.gone(recyclerConfiguration);
    }
    else
    {
      ViewUtils.gone(llEmpty);
      ViewUtils.visible(recyclerConfiguration);
      // The same list object is cleared and refilled rather than replaced.
      activity.configurationItems.clear();
      List items = activity.configurationItems;
      items.addAll(list);
      RecyclerView.e_2 adapter = activity.mConfigAdapter;
      // A missing adapter ends in an exception.
      if (adapter == null)
      {
        i.l.b.j_2.k("mConfigAdapter");
        throw null;
      }
      adapter.a_4.b();
    }
  }
}
