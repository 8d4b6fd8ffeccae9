/*
 * Tests LockedAppsFragment, the tab that lists locked apps. Three launcher apps are installed, and
 * row 1 of the database locks two of them. A new AppLockRepository is installed as the shared
 * instance and refreshed. The fragment is shown, and the test polls the main looper until the list
 * has loaded. Confirming "unlock all" in its dialog must empty both the list and row 1. A second
 * test detaches and reattaches the fragment on a host that implements MainViewContract and checks
 * that the adapter's header is visible again.
 */
package app.lock.settings.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.config.AppLockRepository;
import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.ui.main.listener.MainViewContract;

import com.evtanix.applock.R;

import java.util.function.BooleanSupplier;

import app.testing.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockedAppsFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Installs a launcher app with no application flags, so it is an ordinary app.
     */
    private void install(String packageName, String label) {
        TestApps.install(context, packageName, label, 0);
    }

    /**
     * Polls up to 1000 times, running the main looper's queued tasks and sleeping 10 ms each time,
     * so it waits about ten seconds at most. On timeout it returns without failing, and the
     * assertion that follows reports the problem.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void lockedTabListsTheLockedAppsAndUnlockAllEmptiesIt() throws Exception {
        install("com.example.notes", "Notes");
        install("com.example.bank", "Bank");
        install("com.example.news", "News");
        DatabaseHelper db = new DatabaseHelper(context);
        // Only notes and bank are locked. News is installed but must not appear in the tab.
        db.insertConfiguration(new ConfigurationModel(0, "", "com.example.notes,com.example.bank", "", false, 0, 0, 0, 0, null, false, 2032));
        AppLockRepository.instance = new AppLockRepository(null);
        AppLockRepository.instance.refresh(context);
        // The fragment reads the repository's items, so the test waits until itemsState holds its
        // first value.
        await(() -> AppLockRepository.instance.itemsState.getValue() != null);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LockedAppsFragment fragment = new LockedAppsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> fragment.adapter.items.size() == 2);
        assertEquals(2, fragment.adapter.items.size());
        // The unlock-all button is shown only while the tab has locked apps.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.btnUnlockAll).getVisibility());

        fragment.getView().findViewById(R.id.btnUnlockAll).performClick();
        // The first click only opens the confirmation dialog. Nothing is unlocked until it is
        // confirmed.
        assertTrue(fragment.unlockAllDialog.isShowing());
        fragment.unlockAllDialog.findViewById(R.id.btnYesUnlockAll).performClick();
        await(() -> fragment.adapter.items.isEmpty());
        // Confirming clears the main list in row 1, not just the items on screen.
        assertTrue(db.getConfiguration(1).getPackageList().isEmpty());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.textEmpty).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.btnUnlockAll).getVisibility());
    }

    /** The main screen, reporting both permissions granted. */
    public static class GrantedHost extends FragmentActivity implements MainViewContract {
        /**
         * Empty, because the test only needs the host to be a MainViewContract.
         */
        @Override
        public void refreshAdapter() {
        }

        @Override
        public void showRateDialog() {
        }

        @Override
        public boolean isRateDialogShown() {
            // Reports the rate dialog as already shown.
            return true;
        }
    }

    @Test
    public void aRecreatedViewStillAsksItsHost() {
        FragmentActivity host = Robolectric.buildActivity(GrantedHost.class).setup().get();
        LockedAppsFragment fragment = new LockedAppsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching destroys the fragment's view and attaching builds a new one. The looper idle
        // then lets its pending work run before the header is checked.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.adapter.isHeaderVisible);
    }
}
