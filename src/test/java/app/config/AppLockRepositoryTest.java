/*
 * Robolectric tests of AppLockRepository against a real DatabaseHelper. setUp installs two user
 * apps and a system app. It then stores two configurations: one holding com.example.notes, read
 * back as id 1 and used as the main lock list, and an active group named Group holding
 * com.whatsapp on the current weekday. The tests check the headers and lock flags of the listed
 * items, unlocking an app that a group still covers, and how the device-admin state and locking
 * the first app add com.android.settings and com.android.vending to the main list.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;

import androidx.lifecycle.LiveData;

import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver;

import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import app.testing.TestApps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class AppLockRepositoryTest {
    private Application context;
    private DatabaseHelper db;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        install("com.example.notes", "Notes", 0);
        install("com.whatsapp", "WhatsApp", 0);
        install("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        db = new DatabaseHelper(context);
        db.insertConfiguration(new ConfigurationModel(0, "", "com.example.notes", "", false, 0, 0, 0, 0, null, false, 2032));
        // The same weekday numbering as the alarm tests, 0 for Sunday, so the group applies today.
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
        db.insertConfiguration(new ConfigurationModel(0, "Group", "com.whatsapp", "", false, 0, 0, 23, 59, today, true));
    }

    private void install(String packageName, String label, int flags) {
        TestApps.install(context, packageName, label, flags);
    }

    /**
     * Polls up to 500 rounds, each draining the main looper and then sleeping 10 ms, about five
     * seconds in all. It stops once the value is non-null and done holds. On timeout it returns
     * whatever value is there, so the assertion that follows reports the failure.
     */
    private static <T> T await(LiveData<T> liveData, Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 500 && !(liveData.getValue() != null && done.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return liveData.getValue();
    }

    /**
     * Throws AssertionError with the package name, so a missing app fails the test with a clear
     * message rather than a NullPointerException.
     */
    private static AppItemViewState app(List<? extends LockItemViewState> items, String packageName) {
        for (LockItemViewState item : items) {
            if (item instanceof AppItemViewState && ((AppItemViewState) item).appData.packageName.equals(packageName)) {
                return (AppItemViewState) item;
            }
        }
        throw new AssertionError(packageName + " not listed");
    }

    @Test
    public void refreshListsAppsUnderHeadersWithTheirLocks() throws Exception {
        AppLockRepository repository = new AppLockRepository(null);
        repository.refresh(context);
        List<? extends LockItemViewState> items = await(repository.itemsState, () -> true).appDataList;

        // Headers at positions 0 and 3 leave exactly two items, 1 and 2, under the sensitive
        // header.
        assertEquals(new HeaderViewState(R.string.text_sensitive_applications), items.get(0));
        assertEquals(new HeaderViewState(R.string.text_other_applications), items.get(3));
        assertTrue("locked in the main list", app(items, "com.example.notes").isLocked);
        assertTrue("locked by an active group", app(items, "com.whatsapp").isLocked);
        assertFalse(app(items, "com.android.settings").isLocked);
        assertTrue("a user app can be uninstalled", app(items, "com.example.notes").hasRemove);
        assertFalse("a system app can not", app(items, "com.android.settings").hasRemove);
        // Two locked items: notes from the main list and WhatsApp from the group.
        assertEquals(2, await(repository.lockedItems, () -> true).size());
    }

    @Test
    public void unlockingKeepsAppsThatAnActiveGroupLocks() throws Exception {
        AppLockRepository repository = new AppLockRepository(null);
        repository.refresh(context);
        List<? extends LockItemViewState> items = await(repository.itemsState, () -> true).appDataList;

        // updateItem flips the item: notes was locked, so it is unlocked and removed from the main
        // list, which is then empty.
        repository.updateItem(context, app(items, "com.example.notes"));
        // The wait ends once the list shows notes unlocked, because the change is not in place the
        // moment updateItem returns.
        await(repository.itemsState, () -> !app(repository.itemsState.getValue().appDataList, "com.example.notes").isLocked);
        assertFalse(app(repository.itemsState.getValue().appDataList, "com.example.notes").isLocked);
        assertTrue(db.getConfiguration(1).getPackageList().isEmpty());

        // The active group still locks WhatsApp, so flipping it keeps it locked and the locked
        // count stays at one.
        repository.updateItem(context, app(items, "com.whatsapp"));
        await(repository.lockedItems, () -> repository.lockedItems.getValue().size() == 1);
        assertTrue(app(repository.itemsState.getValue().appDataList, "com.whatsapp").isLocked);
    }

    @Test
    public void withDeviceAdminSettingsAndTheStoreAreStoredAsLocked() throws Exception {
        install("com.android.vending", "Play Store", ApplicationInfo.FLAG_SYSTEM);
        // These three calls activate the device admin, allow usage-stats access and allow drawing
        // over other apps before the repository loads.
        shadowOf((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(context, AdminReceiver.class));
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        AppLockRepository repository = new AppLockRepository(null);
        repository.refresh(context);
        assertTrue(app(await(repository.itemsState, () -> true).appDataList, "com.android.settings").isLocked);
        // The main list gains Settings and then the Play Store, in that order, after the notes
        // app.
        assertEquals(List.of("com.example.notes", "com.android.settings", "com.android.vending"), db.getConfiguration(1).getPackageList());
    }

    @Test
    public void lockingTheFirstAppAlsoLocksSettingsAndTheStore() throws Exception {
        // Empties the main list and deletes the first stored configuration, so the next lock is
        // the first one.
        ConfigurationModel main = db.getConfiguration(1);
        main.removePackage("com.example.notes");
        db.updateConfiguration(main);
        db.deleteConfiguration(db.getAllConfigurations().get(0));
        install("com.android.vending", "Play Store", ApplicationInfo.FLAG_SYSTEM);
        AppLockRepository repository = new AppLockRepository(null);
        repository.refresh(context);
        List<? extends LockItemViewState> items = await(repository.itemsState, () -> true).appDataList;

        // LockStateUpdate is invoked directly. Locking notes also adds Settings and the Play
        // Store, which makes three locked items.
        new LockStateUpdate(context, app(items, "com.example.notes"), repository).invoke();
        assertEquals(List.of("com.example.notes", "com.android.settings", "com.android.vending"),
                db.getConfiguration(1).getPackageList());
        assertEquals(3, await(repository.lockedItems, () -> repository.lockedItems.getValue().size() == 3).size());
    }
}
