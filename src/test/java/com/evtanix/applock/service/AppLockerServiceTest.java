package com.evtanix.applock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.settings.OverlayValidationForSettingsActivity;

import app.database.ConfigurationModel;
import app.database.DatabaseHelper;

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
        db.insertConfiguration(new ConfigurationModel(0, "", "com.example.bank,com.android.settings", "", false, 0, 0, 0, 0, null, false, 2032));
        controller = Robolectric.buildService(AppLockerService.class).create();
        AppLockerService service = controller.get();

        service.onAppInFront("com.example.news");
        assertNull(lockScreenStartedFor(OverlayValidationActivity.class));
        service.onAppInFront("com.example.bank");
        assertEquals("com.example.bank", lockScreenStartedFor(OverlayValidationActivity.class));

        AppLockerService.unlockedPackage = "com.example.bank";
        service.onAppInFront("com.example.bank");
        assertNull(lockScreenStartedFor(OverlayValidationActivity.class));
        service.onAppInFront(context.getPackageName());
        service.onAppInFront("com.example.news");
        service.onAppInFront("com.example.bank");
        assertEquals("com.example.bank", lockScreenStartedFor(OverlayValidationActivity.class));

        service.onAppInFront("com.android.settings");
        assertEquals("com.android.settings", lockScreenStartedFor(OverlayValidationForSettingsActivity.class));
    }
}
