/*
 * Tests changing the unlock method. Settings first open the lock screen in change-password mode,
 * and only an OK result from it starts ChangePasswordActivity. A new PIN is stored only when the
 * same code is entered twice, and that also switches the default theme to keypad type 2 while the
 * super password stays. Drawing a pattern twice then removes the PIN and stores the pattern, which
 * is read back after an asynchronous write.
 */
package com.evtanix.applock.ui.activity.password.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView.Dot;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import app.config.ThemeConfigs;
import app.config.preferences.AppLockerPreferences;
import app.data.db.pattern.PatternDao;
import app.data.db.pattern.PatternList;
import app.database.DatabaseHelper;
import app.pinlock.PinUtils;
import app.util.ViewUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangeLockTest {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Reads the same stored preferences the activities write, so their changes show up here.
     */
    private final AppLockerPreferences preferences = new AppLockerPreferences(context);

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Clicks one key per character; only digit characters map into KEYS.
     */
    private static void type(View pinLock, String code) {
        for (char digit : code.toCharArray()) {
            pinLock.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    @Test
    public void settingsAskForTheCurrentLockBeforeTheChange() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingsChangeLock).performClick();
        Intent check = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(OverlayValidationActivity.class.getName(), check.getComponent().getClassName());
        assertTrue(check.getBooleanExtra("EXTRA_CHANGE_PASSWORD", false));

        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class, check).setup().get();
        // Validation is finished directly instead of entering the current lock.
        lockScreen.finishValidation();
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen).getResultCode());
        // The OK result is fed back by hand, since the lock screen activity was built separately.
        shadowOf(settings).receiveResult(check, Activity.RESULT_OK, null);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPinNeedsTheSameCodeTwiceAndAPatternReplacesIt() throws Exception {
        // A super password is set before the change to check that changing the lock keeps it.
        preferences.setSuperPassword("keep1234");
        DatabaseHelper db = new DatabaseHelper(context);
        ThemeConfigs.applyLockThemes(db, true);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change.findViewById(R.id.tvUsePin).performClick();
        View pinLock = change.findViewById(R.id.pinLock);
        type(pinLock, "1357");
        // Two different codes don't match, so nothing is stored yet.
        type(pinLock, "1358");
        assertEquals("", preferences.getPin());
        type(pinLock, "2468");
        type(pinLock, "2468");
        // The stored value is the Base64 form, not the plain digits.
        assertEquals(PinUtils.encodeBase64("2468"), preferences.getPin());
        assertTrue(change.isFinishing());
        // The default theme switches to type 2 asynchronously, and it may be null briefly, hence
        // the null check.
        await(() -> db.getDefaultTheme() != null && db.getDefaultTheme().getType() == 2);
        assertEquals(2, db.getDefaultTheme().getType());
        assertEquals("keep1234", preferences.getSuperPassword());

        change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        List<Dot> pattern = List.of(Dot.of(0, 2), Dot.of(1, 1), Dot.of(2, 0), Dot.of(2, 1));
        // The same pattern is drawn twice: once to set it and once to confirm.
        change.getViewModel().onPatternDrawn(pattern);
        change.getViewModel().onPatternDrawn(pattern);
        assertFalse(preferences.hasPin());
        PatternDao dao = new PatternDao(context);
        String saved = null;
        // The pattern is saved asynchronously, and until it exists blockingGet throws. The loop
        // retries up to 100 times at 10 ms and leaves saved null on timeout.
        for (int i = 0; i < 100 && saved == null; i++) {
            try {
                saved = dao.getPattern().blockingGet().data.payload;
            } catch (RuntimeException notYet) {
                Thread.sleep(10);
            }
        }
        assertEquals(new PatternList(ViewUtils.toPatternDots(pattern)).payload, saved);
    }
}
