/*
 * Tests AppLockListFragment, the list where apps are locked and unlocked. Before each test, an
 * ordinary app and a Settings app flagged as a system app are installed, and row 1 locks Settings.
 * The fragment is shown and the test waits until the ordinary app's row exists. Toggles are sent
 * through the adapter's listener just as a row click would send them, and the result is read back
 * from row 1 of the database. Unlocking Settings has to pass through a warning dialog first.
 */
package app.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.config.AppLockRepository;
import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;

import com.evtanix.applock.R;

import java.util.function.BooleanSupplier;

import app.testing.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLockListFragmentTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private DatabaseHelper db;
    private AppLockListFragment fragment;

    /**
     * Also passes application flags, so system apps can be installed.
     */
    private void install(String packageName, String label, int flags) {
        TestApps.install(context, packageName, label, flags);
    }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms, about ten seconds in all.
     * On timeout it returns without failing.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Linear search through the adapter's rows for the app row with this package. It returns null
     * until the list has loaded or if the package is absent.
     */
    private AppItemViewState row(String packageName) {
        for (LockItemViewState item : fragment.adapter.mItemViewStateList) {
            if (item instanceof AppItemViewState && ((AppItemViewState) item).appData.packageName.equals(packageName)) {
                return (AppItemViewState) item;
            }
        }
        return null;
    }

    @Before
    public void showTheList() throws Exception {
        install("com.example.notes", "Notes", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        db = new DatabaseHelper(context);
        // Only Settings is locked at the start, so the notes row begins unlocked and the Settings
        // row begins locked.
        db.insertConfiguration(new ConfigurationModel(0, "", "com.android.settings", "", false, 0, 0, 0, 0, null, false, 2032));
        AppLockRepository.instance = new AppLockRepository(null);
        AppLockRepository.instance.refresh(context);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new AppLockListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        await(() -> row("com.example.notes") != null);
    }

    @Test
    public void togglingARowLocksTheAppInTheMainList() throws Exception {
        AppItemViewState notes = row("com.example.notes");
        assertFalse(notes.isLocked);

        // Sends the toggle with the row's current index as its position, just as a click on the
        // row would.
        fragment.adapter.adConfig.onItemLockToggled(fragment.adapter.mItemViewStateList.indexOf(notes), notes);
        await(() -> db.getConfiguration(1).getPackageList().contains("com.example.notes"));
        assertTrue(db.getConfiguration(1).getPackageList().contains("com.example.notes"));
        // Toggling also sets KEY_IS_RELOAD in the "com.evtanix.applock" preferences file.
        assertTrue(context.getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_IS_RELOAD", false));
    }

    @Test
    public void unlockingSettingsWaitsForTheWarningToBeConfirmed() throws Exception {
        AppItemViewState settings = row("com.android.settings");
        assertTrue(settings.isLocked);

        fragment.adapter.adConfig.onItemLockToggled(fragment.adapter.mItemViewStateList.indexOf(settings), settings);
        // The toggle only opens unlockDialog. Settings stays in row 1 until the dialog is
        // confirmed.
        assertTrue(fragment.unlockDialog.isShowing());
        assertTrue(db.getConfiguration(1).getPackageList().contains("com.android.settings"));

        fragment.unlockDialog.findViewById(R.id.btnUnlockUnlockSettings).performClick();
        await(() -> !db.getConfiguration(1).getPackageList().contains("com.android.settings"));
        assertFalse(db.getConfiguration(1).getPackageList().contains("com.android.settings"));
        // Confirming both removes the lock and dismisses the dialog.
        assertFalse(fragment.unlockDialog.isShowing());
    }
}
