/*
 * Tests the recovery offered when the PIN is forgotten. Wrong entries are reported straight to the
 * view model, and the screen's dialogs are checked. The third wrong entry shows `promptDialog`
 * only if a super password or an email is set. The fifth shows `errorDialog`. The recover button
 * starts the matching check activity, and a right answer there starts ChangePasswordActivity for a
 * result; an OK result then leads to MainActivity. Started activities are only recorded by
 * Robolectric, so each next screen is built by hand.
 */
package com.evtanix.applock.ui.activity.password.overlay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;
import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;

import app.config.preferences.AppLockerPreferences;
import app.core.applock.utils.HashUtils;
import app.pinlock.PinUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Some keys are written straight through its `sharedPreferences`, the same file the screens
     * read.
     */
    private final AppLockerPreferences preferences = new AppLockerPreferences(context);

    @Before
    public void setUpPinLock() {
        preferences.sharedPreferences.edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        // Every test starts with the PIN 2468 saved and the first-create flag cleared.
        preferences.setPin(PinUtils.encodeBase64("2468"));
    }

    /**
     * Builds the lock over com.example.bank and reports `count` failed PIN checks to the view
     * model, skipping the pad. A count of 0 gives a fresh screen.
     */
    private OverlayValidationActivity lockScreenAfterWrongEntries(int count) {
        Intent intent = new Intent(context, OverlayValidationActivity.class).putExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME, "com.example.bank");
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class, intent).setup().get();
        for (int i = 0; i < count; i++) {
            lockScreen.getViewModel().onPinChecked(false);
        }
        return lockScreen;
    }

    /**
     * Returns the class name of the activity last started. It fails with a NullPointerException if
     * none was started.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void thirdWrongEntryOffersTheSuperPasswordWhichLeadsToANewLock() {
        preferences.setSuperPassword("secret12");
        // Two wrong entries show no dialog. The third, made below, brings up the recovery offer.
        OverlayValidationActivity lockScreen = lockScreenAfterWrongEntries(2);
        assertNull(lockScreen.promptDialog);
        lockScreen.getViewModel().onPinChecked(false);
        assertTrue(lockScreen.promptDialog.isShowing());
        lockScreen.promptDialog.findViewById(R.id.btnRecover).performClick();
        assertEquals(SuperPasswordValidateActivity.class.getName(), nextStarted(lockScreen));
        assertTrue(lockScreen.isFinishing());

        // Built separately, because the intent started above is only recorded and not launched.
        SuperPasswordValidateActivity recovery = Robolectric.buildActivity(SuperPasswordValidateActivity.class).setup().get();
        ((EditText) recovery.findViewById(R.id.editSuperPassword)).setText("wrong123");
        recovery.findViewById(R.id.btnCheck).performClick();
        // A wrong super password starts nothing.
        assertNull(shadowOf(recovery).getNextStartedActivity());
        ((EditText) recovery.findViewById(R.id.editSuperPassword)).setText("secret12");
        recovery.findViewById(R.id.btnCheck).performClick();
        ShadowActivity.IntentForResult change = shadowOf(recovery).getNextStartedActivityForResult();
        assertEquals(ChangePasswordActivity.class.getName(), change.intent.getComponent().getClassName());
        // Feeding RESULT_OK back for the change-password request should make the recovery screen
        // open MainActivity.
        shadowOf(recovery).receiveResult(change.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), nextStarted(recovery));
    }

    @Test
    public void withOnlyAnEmailTheRecoveryAsksForItAndNoRecoveryMeansNoOffer() {
        // With neither a super password nor an email set, three wrong entries bring no offer.
        OverlayValidationActivity lockScreen = lockScreenAfterWrongEntries(3);
        assertNull(lockScreen.promptDialog);

        // The email is stored hashed with HashUtils.encode. A new screen is built after it is
        // stored, and its recover button leads to the email check.
        preferences.sharedPreferences.edit().putString("KEY_EMAIL", HashUtils.encode("me@example.com")).apply();
        lockScreen = lockScreenAfterWrongEntries(3);
        lockScreen.promptDialog.findViewById(R.id.btnRecover).performClick();
        assertEquals(EmailValidateActivity.class.getName(), nextStarted(lockScreen));

        EmailValidateActivity recovery = Robolectric.buildActivity(EmailValidateActivity.class).setup().get();
        ((EditText) recovery.findViewById(R.id.editEmail)).setText("other@example.com");
        recovery.findViewById(R.id.btnCheck).performClick();
        // A different address starts nothing. Only the stored one leads on to
        // ChangePasswordActivity.
        assertNull(shadowOf(recovery).getNextStartedActivity());
        ((EditText) recovery.findViewById(R.id.editEmail)).setText("me@example.com");
        recovery.findViewById(R.id.btnCheck).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(recovery).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void forgotPasswordOnThePinPadOffersRecoveryOrSaysThatNoneIsSet() {
        OverlayValidationActivity lockScreen = lockScreenAfterWrongEntries(0);
        // The forgot-password action with no recovery set shows the no-recovery toast and no
        // dialog.
        lockScreen.findViewById(R.id.tvAction).performClick();
        assertNull(lockScreen.promptDialog);
        assertEquals(context.getString(R.string.msg_no_recovery), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        preferences.setSuperPassword("secret12");
        // The same screen, clicked again after a super password is set, now shows the dialog. So
        // the check is made at click time.
        lockScreen.findViewById(R.id.tvAction).performClick();
        assertTrue(lockScreen.promptDialog.isShowing());
    }

    @Test
    public void fifthWrongEntryShowsTheFailureDialogAndOkKeepsAnotherAppCovered() {
        // Five wrong entries show the failure dialog. Its OK button closes the dialog but leaves
        // the screen covering the other app.
        OverlayValidationActivity lockScreen = lockScreenAfterWrongEntries(5);
        assertTrue(lockScreen.errorDialog.isShowing());
        lockScreen.errorDialog.findViewById(R.id.btnOkFailedMorePassword).performClick();
        assertFalse(lockScreen.errorDialog.isShowing());
        assertFalse(lockScreen.isFinishing());
    }
}
