package com.evtanix.applock.ui.activity.main.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import app.config.preferences.AppLockerPreferences;
import app.core.applock.utils.HashUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecoverySettingsTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final AppLockerPreferences preferences = new AppLockerPreferences(context);

    private static void type(Activity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
    }

    @Test
    public void recoveryEmailIsSavedEncodedOnlyWhenWellFormedAndNew() {
        EmailActivity screen = Robolectric.buildActivity(EmailActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.oldEmail).getVisibility());

        type(screen, R.id.newEmail, "not-an-address");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("", preferences.getEmail());
        assertFalse(screen.isFinishing());

        type(screen, R.id.newEmail, " owner@example.com ");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("owner@example.com", preferences.getEmail());
        assertEquals(HashUtils.encode("owner@example.com"), preferences.sharedPreferences.getString("KEY_EMAIL", ""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void superPasswordChangeNeedsTheCurrentOne() {
        preferences.setSuperPassword("first123");
        SuperPasswordActivity screen = Robolectric.buildActivity(SuperPasswordActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llOldSuperPassword).getVisibility());

        type(screen, R.id.editOldSuperPassword, "wrong123");
        type(screen, R.id.editNewSuperPassword, "second456");
        type(screen, R.id.editConfirmSuperPassword, "second456");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("first123", preferences.getSuperPassword());

        screen = Robolectric.buildActivity(SuperPasswordActivity.class).setup().get();
        type(screen, R.id.editOldSuperPassword, "first123");
        type(screen, R.id.editNewSuperPassword, "second456");
        type(screen, R.id.editConfirmSuperPassword, "second456");
        screen.findViewById(R.id.btnSave).performClick();
        assertEquals("second456", preferences.getSuperPassword());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
