/*
 * Keeps a subscription to ForegroundMonitor, which polls every 500 ms. Repeated package names are
 * dropped, so each change of front app reaches onAppInFront once, on an IO thread. onAppInFront
 * skips this app and unlockedPackage, and clears that marker for any other package. It then opens
 * the lock screen for a locked package. onStartCommand moves the service to the foreground, and
 * START_STICKY asks the system to recreate it after it is killed.
 */
package com.evtanix.applock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.newapp.NewAppActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.settings.OverlayValidationForSettingsActivity;

import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.overlay.validation.listeners.IgnoreErrorConsumer;
import app.usage.ForegroundMonitor;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs in the foreground and watches which app is in front. When a locked app comes in front (on
 * the main lock list, or in a group lock active now), it covers it with the lock screen; an app
 * unlocked there stays open until another app comes in front.
 */
public class AppLockerService extends Service {
    private static final String CHANNEL_ID = "app_lock";
    /**
     * The polling interval in milliseconds handed to ForegroundMonitor.
     */
    private static final long POLL_MILLIS = 500;
    /** The package last unlocked on the lock screen. */
    public static volatile String unlockedPackage;

    /**
     * Created in onCreate and read on the IO thread by onAppInFront.
     */
    private DatabaseHelper database;
    private Disposable watching;
    /** With KEY_ASK_LOOKING_NEW_APPLICATION on, an app installed (not replaced) is offered for locking. */
    private final BroadcastReceiver newAppReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips broadcasts that have no package URI. It also skips updates of an app already
            // installed (EXTRA_REPLACING) and the case where the prompt was turned off. The
            // preference defaults to on.
            if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                    || !getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_ASK_LOOKING_NEW_APPLICATION", true)) {
                return;
            }
            // A service has no task of its own, so the activity needs FLAG_ACTIVITY_NEW_TASK. For
            // a URI package:com.example.app, getSchemeSpecificPart gives com.example.app.
            startActivity(new Intent(AppLockerService.this, NewAppActivity.class)
                    .putExtra(NewAppActivity.EXTRA_PACKAGE_NAME, intent.getData().getSchemeSpecificPart())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        database = new DatabaseHelper(this);
        // distinctUntilChanged comes before observeOn, so an app that stays in front sends one
        // event, not one for every poll. Any error ends the stream, and watching stops until the
        // service is created again.
        watching = new ForegroundMonitor(this).foregroundApps(POLL_MILLIS)
                .map(info -> info.packageName)
                .distinctUntilChanged()
                .observeOn(Schedulers.io())
                .subscribe(this::onAppInFront, IgnoreErrorConsumer.INSTANCE);
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED broadcasts carry a package: URI. Without this data scheme the
        // filter would match none of them.
        packageAdded.addDataScheme("package");
        registerReceiver(newAppReceiver, packageAdded);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request and posts the same notification id 1 each time.
        startForeground(1, notification());
        return START_STICKY;
    }

    private Notification notification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists makes no new channel, so running this on
            // every start does not add duplicates.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.text_protecting_applications))
                .build();
    }

    /** True for a package on the main lock list (configuration row 1) or in a group lock active now. */
    public static boolean isLocked(DatabaseHelper database, String packageName) {
        // Configuration row 1 holds the main list. When that row is null, only the group locks
        // decide.
        ConfigurationModel main = database.getConfiguration(1);
        return (main != null && main.getPackageList().contains(packageName)) || database.isPackageLocked(packageName);
    }

    void onAppInFront(String packageName) {
        // This app is never locked, so its own lock screen coming to the front does not open
        // another lock screen.
        if (packageName.equals(getPackageName())) {
            return;
        }
        // Example: after A is unlocked, the lock screen (this app) is ignored, and A in front
        // again passes here. If B then comes in front, the marker is cleared, so A is locked again
        // next time.
        if (packageName.equals(unlockedPackage)) {
            return;
        }
        unlockedPackage = null;
        if (isLocked(database, packageName)) {
            // The system settings app has its own lock screen activity, and every other package
            // uses OverlayValidationActivity.
            Class<?> screen = packageName.equals("com.android.settings")
                    ? OverlayValidationForSettingsActivity.class : OverlayValidationActivity.class;
            // CLEAR_TOP reuses a lock screen already in its task instead of stacking a second one
            // on top of it.
            startActivity(new Intent(this, screen)
                    .putExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME, packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in onCreate. Without dispose, the polling would go on
        // after the service is gone.
        unregisterReceiver(newAppReceiver);
        watching.dispose();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
