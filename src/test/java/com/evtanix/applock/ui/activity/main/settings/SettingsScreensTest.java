/*
 * Robolectric tests for the settings screens. Each test fills a screen's fields through the type
 * helper or flips switches, then checks what AppLockerPreferences stored and whether the screen
 * finished or started another activity. The tests share the application context and a preferences
 * object built on it, which reads what the screens write. Invalid input must leave the stored
 * value unchanged and keep the screen open.
 */
package com.evtanix.applock.ui.activity.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;
import com.evtanix.applock.ui.activity.main.settings.lockscreen.LockScreenActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import app.config.preferences.AppLockerPreferences;
import app.core.applock.utils.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Reads the same stored settings that the screens write, so values saved by a screen are
     * visible here.
     */
    private final AppLockerPreferences preferences = new AppLockerPreferences(context);

    /**
     * Fills an EditText found by id; a view of another type throws ClassCastException.
     */
    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void recoveryEmailIsSavedEncodedOnlyWhenWellFormedAndNew() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingsEmail).performClick();
        assertEquals(EmailActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Built on its own, without the intent captured above.
        EmailActivity screen = Robolectric.buildActivity(EmailActivity.class).setup().get();
        // No email is stored yet, so the old-email field stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.oldEmail).getVisibility());

        type(screen, R.id.newEmail, "not-an-address");
        screen.findViewById(R.id.btnSave).performClick();
        // A malformed address is not saved, and the screen stays open.
        assertEquals("", preferences.getEmail());
        assertFalse(screen.isFinishing());

        // Surrounding spaces are trimmed before saving.
        type(screen, R.id.newEmail, " owner@example.com ");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("owner@example.com", preferences.getEmail());
        // The raw stored value is the HashUtils encoding of the address, while getEmail returns
        // the plain text.
        assertEquals(HashUtils.encode("owner@example.com"), preferences.sharedPreferences.getString("KEY_EMAIL", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void superPasswordChangeNeedsTheCurrentOne() {
        // A current super password is stored first, so the old-password row shows.
        preferences.setSuperPassword("first123");
        SuperPasswordActivity screen = Robolectric.buildActivity(SuperPasswordActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llOldSuperPassword).getVisibility());

        // A wrong current password must leave the stored one unchanged even though new and confirm
        // match.
        type(screen, R.id.editOldSuperPassword, "wrong123");
        type(screen, R.id.editNewSuperPassword, "second456");
        type(screen, R.id.editConfirmSuperPassword, "second456");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("first123", preferences.getSuperPassword());
        assertFalse(screen.isFinishing());

        // Only the old field is retyped; new and confirm keep the text typed earlier.
        type(screen, R.id.editOldSuperPassword, "first123");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("second456", preferences.getSuperPassword());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void settingsOpenTheirScreensAndKeepTheirSwitches() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingsLockScreen).performClick();
        assertEquals(LockScreenActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tvSettingsSuperPassword).performClick();
        assertEquals(SuperPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        ((SwitchCompat) settings.findViewById(R.id.switchAskNewApp)).setChecked(false);
        assertFalse(preferences.sharedPreferences.getBoolean("KEY_ASK_LOOKING_NEW_APPLICATION", true));
        SwitchCompat fingerprint = settings.findViewById(R.id.switchSettingsFingerprint);
        // Turning fingerprint on is reverted here: the switch ends unchecked and false is stored.
        fingerprint.setChecked(true);
        assertFalse(fingerprint.isChecked());
        assertFalse(preferences.sharedPreferences.getBoolean("KEY_IS_FINGERPRINT_ENABLE", false));

        ((SwitchCompat) settings.findViewById(R.id.switchPreventApplicationUninstall)).setChecked(true);
        // Turning on uninstall protection starts the device-admin request.
        Intent admin = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("android.app.action.ADD_DEVICE_ADMIN", admin.getAction());
        // The same switch also stores 1 under KEY_LOCK_SETTING_APP.
        assertEquals(1, preferences.sharedPreferences.getInt("KEY_LOCK_SETTING_APP", 0));
    }
}
