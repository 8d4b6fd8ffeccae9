/*
 * Walks the first-run flow, in which the launcher activity chooses between the setup wizard and
 * the splash from two shared-preference flags. The wizard takes a pattern or a PIN, plus a super
 * password. Tests push the wizard through its view model and its real buttons and dialogs, then
 * read the results back from preferences, the pattern DAO and the theme table. Pattern and theme
 * writes finish off the test thread, so those checks poll before asserting.
 */
package com.evtanix.applock.ui.activity.first;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.andrognito.patternlockview.PatternLockView.Dot;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.evtanix.applock.ui.activity.policy.PolicyActivity;
import com.evtanix.applock.ui.activity.splash.SplashActivity;
import com.google.android.material.textfield.TextInputLayout;

import app.config.ThemeConfigs;
import app.config.preferences.AppLockerPreferences;
import app.data.db.pattern.PatternDao;
import app.data.db.pattern.PatternList;
import app.database.DatabaseHelper;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.pinlock.PinUtils;
import app.util.ViewUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * This is the same preference file the app reads its flags from, so the test can both inspect
     * and preset them.
     */
    private final SharedPreferences preferences = context.getSharedPreferences("com.evtanix.applock", 0);

    @Test
    public void firstLaunchSeedsTheDataAndOpensTheWizardThenLaterLaunchesOpenTheSplash() {
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // On the first launch the seeding runs inside setup: it creates one configuration row read
        // as id 1 and eight themes of type 1, and switches the first-run flag off.
        assertEquals(FirstAllActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        DatabaseHelper db = new DatabaseHelper(context);
        assertNotNull(db.getConfiguration(1));
        assertEquals(8, db.getThemesByType(1).size());
        assertFalse(preferences.getBoolean("KEY_IS_FIRST", true));

        // A later launch goes to the splash instead of the wizard only once the create-password
        // flag is also false.
        preferences.edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wizardTakesAConfirmedPatternAndTheSuperPasswordAndSavesThePattern() throws Exception {
        FirstAllActivity wizard = Robolectric.buildActivity(FirstAllActivity.class).setup().get();
        wizard.findViewById(R.id.tvPolicy).performClick();
        assertEquals(PolicyActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        PatternSetupViewModel viewModel = wizard.getViewModel();
        TextView title = wizard.findViewById(R.id.tvTitle);
        List<Dot> pattern = List.of(Dot.of(0, 0), Dot.of(0, 1), Dot.of(0, 2), Dot.of(1, 2));

        // A two-dot pattern is rejected with the at-least-four-dots title. The four-dot pattern is
        // accepted as the first draw and asks for a redraw.
        viewModel.onPatternDrawn(List.of(Dot.of(0, 0), Dot.of(0, 1)));
        assertEquals(context.getString(R.string.pattern_connect_at_least_4_dots), title.getText().toString());
        viewModel.onPatternDrawn(pattern);
        assertEquals(context.getString(R.string.redraw_pattern_title), title.getText().toString());
        // A different second draw shows the mismatch title and keeps the super-password section
        // hidden; only a redraw equal to the first one reveals it.
        viewModel.onPatternDrawn(List.of(Dot.of(2, 0), Dot.of(2, 1), Dot.of(2, 2), Dot.of(1, 2)));
        assertEquals(context.getString(R.string.recreate_pattern_error), title.getText().toString());
        assertEquals(View.GONE, wizard.findViewById(R.id.llSuperPassword).getVisibility());
        viewModel.onPatternDrawn(pattern);
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.llSuperPassword).getVisibility());

        ((TextInputLayout) wizard.findViewById(R.id.editPassword)).getEditText().setText("secret12");
        ((TextInputLayout) wizard.findViewById(R.id.editConfirmPassword)).getEditText().setText("secret12");
        wizard.findViewById(R.id.btnCompleted).performClick();
        // The completed button opens this confirm dialog, and the super password is saved only
        // after its yes button is clicked.
        AppCompatDialog dialog = wizard.savePasswordDialog;
        dialog.findViewById(R.id.btnYesSavePassword).performClick();

        assertEquals("secret12", viewModel.appLockerPreferences.getSuperPassword());
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.clSplash).getVisibility());
        PatternDao dao = viewModel.patternDao;
        String saved = null;
        // getPattern throws a RuntimeException until the row is written, so this retries up to 50
        // times at 20 ms, about 1 second.
        for (int i = 0; i < 50 && saved == null; i++) {
            try {
                saved = dao.getPattern().blockingGet().data.payload;
            } catch (RuntimeException notYet) {
                Thread.sleep(20);
            }
        }
        // The payload is compared with one built from the same dots, so the test does not depend
        // on how the pattern is encoded.
        assertEquals(new PatternList(ViewUtils.toPatternDots(pattern)).payload, saved);
        // Pending main-thread work from the save runs before the next click.
        shadowOf(Looper.getMainLooper()).idle();

        wizard.findViewById(R.id.btnGoToMain).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preferences.getBoolean("KEY_IS_FIRST_CREATE_PASSWORD", true));
    }

    /**
     * Indexed by digit value: for the character '7', '7' - '0' is 7, which picks key7.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};

    @Test
    public void wizardCanSetAPinInsteadAndKeepsTheSuperPasswordTyped() throws Exception {
        // Themes are applied first, so a default theme exists whose type the PIN choice can
        // change.
        ThemeConfigs.applyLockThemes(new DatabaseHelper(context), true);
        FirstAllActivity wizard = Robolectric.buildActivity(FirstAllActivity.class).setup().get();
        wizard.findViewById(R.id.tvUsePin).performClick();
        View pinLock = wizard.findViewById(R.id.pinLock);
        assertEquals(View.VISIBLE, pinLock.getVisibility());
        // The PIN is typed twice, once to create it and once to confirm it, before the
        // super-password section shows.
        for (String code : new String[]{"1357", "1357"}) {
            for (char digit : code.toCharArray()) {
                pinLock.findViewById(KEYS[digit - '0']).performClick();
            }
        }
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.llSuperPassword).getVisibility());
        ((TextInputLayout) wizard.findViewById(R.id.editPassword)).getEditText().setText("secret12");
        ((TextInputLayout) wizard.findViewById(R.id.editConfirmPassword)).getEditText().setText("secret12");
        wizard.findViewById(R.id.btnCompleted).performClick();
        wizard.savePasswordDialog.findViewById(R.id.btnYesSavePassword).performClick();

        AppLockerPreferences preferences = wizard.getViewModel().appLockerPreferences;
        // The stored PIN is the Base64 form produced by PinUtils, not the raw digits.
        assertEquals(PinUtils.encodeBase64("1357"), preferences.getPin());
        DatabaseHelper db = new DatabaseHelper(context);
        // The default theme switches to type 2 in the background, so this waits up to 1000 rounds
        // of 10 ms for it.
        for (int i = 0; i < 1000 && (db.getDefaultTheme() == null || db.getDefaultTheme().getType() != 2); i++) {
            Thread.sleep(10);
        }
        assertEquals(2, db.getDefaultTheme().getType());
        assertEquals("secret12", preferences.getSuperPassword());
    }
}
