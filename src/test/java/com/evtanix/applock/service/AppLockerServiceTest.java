/*
 * Drives the lock service directly and through package-added broadcasts under Robolectric, then
 * checks which screen it starts. Each test seeds the configuration row that is later read as id 1
 * with the locked packages. It then builds the service through the controller field, which the
 * @After method destroys, and reads started activities off the application's shadow queue. The
 * second test also follows the new-app offer into its dialog, then polls the database and the
 * shared repository until the background save shows up.
 */
package com.evtanix.applock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.newapp.NewAppActivity;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.settings.OverlayValidationForSettingsActivity;

import app.database.ConfigurationModel;
import app.config.AppLockRepository;
import app.database.DatabaseHelper;
import app.lock.state.AppItemViewState;
import app.testing.TestApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class AppLockerServiceTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private ServiceController<AppLockerService> controller;

    /**
     * Takes the next started activity off the shadow queue, so each call consumes one start. It
     * returns null when nothing was started; otherwise it asserts the expected screen class and
     * returns the package extra that the lock screen was given.
     */
    private String lockScreenStartedFor(Class<?> screen) {
        Intent started = shadowOf(context).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started.getStringExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME);
    }

    @After
    public void stop() {
        controller.destroy();
    }

    @Test
    public void lockedAppsInFrontGetTheLockScreenUntilUnlockedAndLeft() {
        DatabaseHelper db = new DatabaseHelper(context);
        // Only the package list column matters here: bank and settings are locked, while news is
        // not, so news must start nothing.
        db.insertConfiguration(new ConfigurationModel(0, "", "com.example.bank,com.android.settings", "", false, 0, 0, 0, 0, null, false, 2032));
        controller = Robolectric.buildService(AppLockerService.class).create();
        AppLockerService service = controller.get();

        service.onAppInFront("com.example.news");
        assertNull(lockScreenStartedFor(OverlayValidationActivity.class));
        service.onAppInFront("com.example.bank");
        assertEquals("com.example.bank", lockScreenStartedFor(OverlayValidationActivity.class));

        // Setting the static field marks bank as already unlocked. The lock comes back only after
        // bank has left the front, here by way of this app and news.
        AppLockerService.unlockedPackage = "com.example.bank";
        service.onAppInFront("com.example.bank");
        assertNull(lockScreenStartedFor(OverlayValidationActivity.class));
        service.onAppInFront(context.getPackageName());
        service.onAppInFront("com.example.news");
        service.onAppInFront("com.example.bank");
        assertEquals("com.example.bank", lockScreenStartedFor(OverlayValidationActivity.class));

        // Settings is locked like any other listed package, but it gets its own lock screen class.
        service.onAppInFront("com.android.settings");
        assertEquals("com.android.settings", lockScreenStartedFor(OverlayValidationForSettingsActivity.class));
    }

    @Test
    public void anInstalledAppIsOfferedAndLockedWhenAskedAndNotOfferedWhenTheOptionIsOff() throws Exception {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
        controller = Robolectric.buildService(AppLockerService.class).create();
        TestApps.install(context, "com.example.chat", "Chat", 0);
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat"));
        // The Intent copy constructor keeps the replacing extra off the original, so the later
        // plain broadcast of `added` counts as a fresh install; a replace must offer nothing.
        context.sendBroadcast(new Intent(added).putExtra(Intent.EXTRA_REPLACING, true));
        // Broadcast receivers run on the main looper, so it has to be idled before any start can
        // be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());

        context.sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();
        Intent offer = shadowOf(context).getNextStartedActivity();
        assertEquals(NewAppActivity.class.getName(), offer.getComponent().getClassName());
        NewAppActivity dialog = Robolectric.buildActivity(NewAppActivity.class, offer).setup().get();
        assertEquals(context.getString(R.string.msg_lock_new_app, "Chat"), ((android.widget.TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
        dialog.findViewById(R.id.btnLock).performClick();
        // The lock button saves in the background. This polls for up to 500 rounds of 10 ms, about
        // 5 seconds, and the assert below reports a timeout.
        for (int i = 0; i < 500 && !db.getConfiguration(1).getPackageList().contains("com.example.chat"); i++) {
            Thread.sleep(10);
        }
        assertTrue(db.getConfiguration(1).getPackageList().contains("com.example.chat"));
        AppLockRepository repository = AppLockRepository.instance;
        // The repository lists are updated after the database through main-thread work, so each
        // round also idles the looper.
        for (int i = 0; i < 500 && !lockedInList(repository); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(lockedInList(repository));

        // With the ask-on-new-app preference off, even a plain add of another package must start
        // nothing.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_ASK_LOOKING_NEW_APPLICATION", false).apply();
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.maps")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    /** The A-Z list and the Locked list both hold the app, locked. */
    private static boolean lockedInList(AppLockRepository repository) {
        boolean all = false;
        boolean locked = false;
        if (repository.itemsState.getValue() != null) {
            for (Object item : repository.itemsState.getValue().appDataList) {
                // Rows that are not AppItemViewState are skipped, and the app counts only when its
                // row is also marked locked.
                all |= item instanceof AppItemViewState && ((AppItemViewState) item).appData.packageName.equals("com.example.chat") && ((AppItemViewState) item).isLocked;
            }
        }
        if (repository.lockedItems.getValue() != null) {
            for (Object item : repository.lockedItems.getValue()) {
                // The cast assumes that the locked list holds only app rows.
                locked |= ((AppItemViewState) item).appData.packageName.equals("com.example.chat");
            }
        }
        return all && locked;
    }
}
