/*
 * Robolectric tests drive OverlayValidationActivity, the lock screen shown over a named package,
 * through pattern, PIN and fingerprint unlocking, and also cover the options saved by
 * LockScreenActivity. Each test first writes the lock into the preferences file or the pattern
 * DAO, then builds the activity and feeds it input. It then checks whether the screen is finishing
 * and whether the static AppLockerService.unlockedPackage now holds the package. The `setUpLock`
 * method runs before every test and resets that static value, so each test starts with no package
 * recorded.
 */
package com.evtanix.applock.ui.activity.password.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView.Dot;
import com.evtanix.applock.R;
import com.evtanix.applock.service.AppLockerService;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.evtanix.applock.ui.activity.main.settings.lockscreen.LockScreenActivity;

import app.data.db.pattern.PatternDao;
import app.data.db.pattern.PatternList;
import app.data.db.pattern.PatternListWrapper;
import app.pinlock.PinUtils;
import app.util.ViewUtils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Four dots: the diagonal from top left to bottom right, then one step left. Tests save this
     * as the right pattern.
     */
    private final List<Dot> pattern = List.of(Dot.of(0, 0), Dot.of(1, 1), Dot.of(2, 2), Dot.of(2, 1));

    @Before
    public void setUpLock() {
        // Written before any activity is built, because every test expects the screen to check a
        // saved lock rather than ask for a new one.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        AppLockerService.unlockedPackage = null;
    }

    /**
     * The package extra makes this the lock over another app. `setup()` takes the activity through
     * create, start and resume, so its views exist before the caller looks for them.
     */
    private OverlayValidationActivity lockScreenOver(String packageName) {
        Intent intent = new Intent(context, OverlayValidationActivity.class).putExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME, packageName);
        return Robolectric.buildActivity(OverlayValidationActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 1000 times at 10 ms, about ten seconds in all. Sleeping lets other threads
     * progress, and idling runs what they posted to the main looper. On timeout it returns
     * quietly, so callers still assert the condition afterwards.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void savedPatternUnlocksTheAppAndAWrongOneKeepsItCovered() throws Exception {
        new PatternDao(context).insert(new PatternListWrapper(new PatternList(ViewUtils.toPatternDots(pattern))));
        OverlayValidationActivity lockScreen = lockScreenOver("com.example.bank");
        // With a saved pattern, the pattern view is shown and the PIN pad is hidden.
        assertEquals(View.VISIBLE, lockScreen.findViewById(R.id.patternLockView).getVisibility());
        assertEquals(View.GONE, lockScreen.findViewById(R.id.pinLock).getVisibility());

        // A wrong pattern: the top row, then down one dot. It should block input without closing
        // the screen.
        lockScreen.getViewModel().checkPattern(List.of(Dot.of(0, 0), Dot.of(0, 1), Dot.of(0, 2), Dot.of(1, 2)));
        await(() -> lockScreen.inputBlocked);
        assertTrue(lockScreen.inputBlocked);
        assertFalse(lockScreen.isFinishing());
        // Moving the main looper clock forward by WRONG_ENTRY_DELAY runs the delayed step that
        // lifts the block.
        ShadowLooper.idleMainLooper(OverlayValidationActivity.WRONG_ENTRY_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(lockScreen.inputBlocked);

        // The right pattern makes the screen finish and records the covered package as unlocked.
        lockScreen.getViewModel().checkPattern(pattern);
        await(lockScreen::isFinishing);
        assertTrue(lockScreen.isFinishing());
        assertEquals("com.example.bank", AppLockerService.unlockedPackage);
    }

    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    private static void pressKey(View pinLock, char digit) {
        // `digit - '0'` turns a digit character into its index, e.g. '7' gives 7 and so
        // `R.id.key7`.
        pinLock.findViewById(KEYS[digit - '0']).performClick();
    }

    @Test
    public void savedPinUnlocksTheAppThroughThePinPad() {
        // The PIN is stored Base64-encoded under KEY_PIN. No pattern is saved here, so the PIN pad
        // is the visible input.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putString("KEY_PIN", PinUtils.encodeBase64("2468")).apply();
        OverlayValidationActivity lockScreen = lockScreenOver("com.example.bank");
        View pinLock = lockScreen.findViewById(R.id.pinLock);
        assertEquals(View.VISIBLE, pinLock.getVisibility());

        // 2469 differs from the saved 2468 only in its last digit. No await is used, so the check
        // is expected to run right after the fourth key.
        for (char digit : "2469".toCharArray()) {
            pressKey(pinLock, digit);
        }
        assertFalse(lockScreen.isFinishing());
        assertNull(AppLockerService.unlockedPackage);
        // Lets the wrong-entry delay pass, so the next keys are taken.
        ShadowLooper.idleMainLooper(OverlayValidationActivity.WRONG_ENTRY_DELAY, java.util.concurrent.TimeUnit.MILLISECONDS);

        for (char digit : "2468".toCharArray()) {
            pressKey(pinLock, digit);
        }
        assertTrue(lockScreen.isFinishing());
        assertEquals("com.example.bank", AppLockerService.unlockedPackage);
    }

    @Test
    public void theRightPinOnTheAppsOwnLockScreenOpensTheMainScreen() {
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putString("KEY_PIN", PinUtils.encodeBase64("2468")).apply();
        // Without the package extra this is the app's own lock screen. The right PIN opens
        // MainActivity instead of unlocking another app.
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        for (char digit : "2468".toCharArray()) {
            pressKey(lockScreen.findViewById(R.id.pinLock), digit);
        }
        assertTrue(lockScreen.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(lockScreen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheOptionOnAMatchingFingerUnlocksAndTheIdentificationStopsWithTheScreen() {
        new PatternDao(context).insert(new PatternListWrapper(new PatternList(ViewUtils.toPatternDots(pattern))));
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // The fingerprint manager's shadow reports hardware and one enrolled fingerprint.
        org.robolectric.shadows.ShadowFingerprintManager finger = org.robolectric.shadow.api.Shadow.extract(context.getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setDefaultFingerprints(1);

        lockScreenOver("com.example.bank");
        // The shadow throws when no authentication is pending. This shows that, with the option
        // off, the screen starts none.
        assertThrows(IllegalStateException.class, finger::authenticationSucceeds);

        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_IS_FINGERPRINT_ENABLE", true).apply();
        org.robolectric.android.controller.ActivityController<OverlayValidationActivity> screen = Robolectric.buildActivity(OverlayValidationActivity.class,
                new Intent(context, OverlayValidationActivity.class).putExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME, "com.example.bank")).setup();
        // While paused, no identification may be running. Resuming must start it again for the
        // next success to reach the screen.
        screen.pause();
        assertThrows(IllegalStateException.class, finger::authenticationSucceeds);
        screen.resume();
        finger.authenticationSucceeds();
        assertTrue(screen.get().isFinishing());
        assertEquals("com.example.bank", AppLockerService.unlockedPackage);
    }

    @Test
    public void lockScreenOptionsAreSavedAndAWrongEntryVibratesWhenAsked() throws Exception {
        LockScreenActivity options = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // One click each turns vibration on and the path line off. The two asserts read the saved
        // values back from the preferences file.
        options.findViewById(R.id.switchVibrate).performClick();
        options.findViewById(R.id.switchShowPathLine).performClick();
        assertTrue(context.getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_VIBRATE", false));
        assertFalse(context.getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_SHOW_PATH_LINE", true));

        new PatternDao(context).insert(new PatternListWrapper(new PatternList(ViewUtils.toPatternDots(pattern))));
        OverlayValidationActivity lockScreen = lockScreenOver("com.example.bank");
        // A wrong pattern: the bottom row, then up one dot. With vibration on, the shadow vibrator
        // should record a 200 ms buzz.
        lockScreen.getViewModel().checkPattern(List.of(Dot.of(2, 0), Dot.of(2, 1), Dot.of(2, 2), Dot.of(1, 2)));
        await(() -> lockScreen.inputBlocked);
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }
}
