/*
 * Tests AppLockAdapter's binding and click wiring directly, without a RecyclerView. The bind
 * helper creates a holder for the view type at a position and binds it. A listener installed in
 * adConfig records each remove and toggle callback in order. Four rows are used: a header, the
 * protected Settings app, an ordinary Camera app, and an ad row that has no ad. With
 * isSelectionEnabled set, the lock button on the Settings row sends nothing and shows a message
 * instead. Search highlighting and the collapsed ad row are checked as well.
 */
package app.lock.list.adapter2;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemActionListener;
import app.data.AppData;
import app.lock.state.AdsViewState;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;

import com.evtanix.applock.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockAdapterTest {
    /**
     * Listener calls in the order they arrive, as text such as "toggle 2 com.example.camera".
     */
    private final List<String> actions = new ArrayList<>();
    /**
     * Parent passed to onCreateViewHolder so that row layouts can be inflated with layout params.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Does the two steps RecyclerView would do for one position, so each row can be tested alone.
     */
    private RecyclerView.ViewHolder bind(AppLockAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    private AppLockAdapter adapter(boolean protectedSettings) {
        AppLockAdapter adapter = new AppLockAdapter();
        // Decides whether the Settings row's lock button is blocked. The two tests cover both
        // values.
        adapter.isSelectionEnabled = protectedSettings;
        adapter.adConfig = new ItemActionListener() {
            @Override
            public void onItemSelected(int position, AppItemViewState item) {
                // Records removals by package only. Toggles below also record the row position.
                actions.add("remove " + item.appData.packageName);
            }

            @Override
            public void onItemLockToggled(int position, AppItemViewState item) {
                actions.add("toggle " + position + " " + item.appData.packageName);
            }
        };
        // Position 0 is the header, 1 is Settings, 2 is Camera and 3 is the ad row.
        adapter.mItemViewStateList.add(new HeaderViewState(R.string.text_sensitive_applications));
        adapter.mItemViewStateList.add(new AppItemViewState(new AppData("com.android.settings", "Settings", null), true, true));
        adapter.mItemViewStateList.add(new AppItemViewState(new AppData("com.example.camera", "Camera", null), false, true));
        adapter.mItemViewStateList.add(new AdsViewState(null));
        return adapter;
    }

    @Test
    public void rowButtonsReachTheListenerExceptTheProtectedSettingsToggle() {
        AppLockAdapter adapter = adapter(true);
        View settings = bind(adapter, 1).itemView;
        View camera = bind(adapter, 2).itemView;

        settings.findViewById(R.id.imageViewLock).performClick();
        camera.findViewById(R.id.imageViewLock).performClick();
        camera.findViewById(R.id.imageDelete).performClick();

        // The click on the Settings lock produced no entry. Only Camera's toggle at position 2 and
        // its delete reached the listener.
        assertEquals(List.of("toggle 2 com.example.camera", "remove com.example.camera"), actions);
        // The Settings row shows its message, while the ordinary row keeps it hidden.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tvMessage).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.tvMessage).getVisibility());

        // With isSelectionEnabled off, the Settings toggle does reach the listener, at position 1.
        bind(adapter(false), 1).itemView.findViewById(R.id.imageViewLock).performClick();
        assertEquals("toggle 1 com.android.settings", actions.get(actions.size() - 1));
    }

    @Test
    public void searchTextIsHighlightedAndAnAdRowWithoutAdTakesNoSpace() {
        AppLockAdapter adapter = adapter(false);
        // The query is matched without regard to case. In "Camera", "me" sits at indexes 2 to 4,
        // which gives one span from 2 to an end of 4.
        adapter.searchQuery = "ME";
        CharSequence name = ((TextView) bind(adapter, 2).itemView.findViewById(R.id.tvName)).getText();
        ForegroundColorSpan[] spans = ((Spanned) name).getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(2, ((Spanned) name).getSpanStart(spans[0]));
        assertEquals(4, ((Spanned) name).getSpanEnd(spans[0]));

        TextView header = bind(adapter, 0).itemView.findViewById(R.id.textViewHeader);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.text_sensitive_applications), header.getText().toString());
        // An ad row bound with a null ad is hidden and has zero width and height, so it leaves no
        // gap in the list.
        View ad = bind(adapter, 3).itemView;
        assertEquals(View.GONE, ad.getVisibility());
        assertEquals(0, ad.getLayoutParams().height);
        assertEquals(0, ad.getLayoutParams().width);
    }
}
