/*
 * Covers a locked app until its saved pattern or PIN, or a matching fingerprint, is given.
 * setupViews reads the locked package, themes the pattern grid and PIN pad from the default theme,
 * and wires both inputs to ValidationViewModel. Fingerprint identification runs only between
 * onResume and onPause. onViewModelReady observes stateLiveData and eventLiveData and posts
 * PasswordCheckTask, which reads the saved lock and calls checkPassword to show the matching view.
 * All delayed work goes through one handler, which onDestroy empties.
 */
package com.evtanix.applock.ui.activity.password.overlay.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.os.Handler;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.service.AppLockerService;
import com.evtanix.applock.ui.activity.first.FirstActivity;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.midador.pinlock.PinLockViewV2;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

import app.database.DatabaseHelper;
import app.lock.core.ui.password.overlay.validation.ValidationMode;
import app.model.ThemeModel;
import app.overlay.validation.listeners.DismissDialogClickListener;
import app.overlay.validation.listeners.EnablePatternInputTask;
import app.overlay.validation.listeners.FailedDialogObserver;
import app.overlay.validation.listeners.RecoveryOptionClickListener;
import app.overlay.validation.listeners.EnablePinInputTask;
import app.overlay.validation.listeners.PasswordCheckTask;
import app.overlay.validation.listeners.PatternStateObserver;
import app.overlay.validation.listeners.ValidationViewModel;
import app.pinlock.PinLockConfig;
import app.pinlock.listener.PinListenerV2;
import app.lock.newpattern.presenter.EmptyPatternListener;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.List;

/**
 * The lock screen: shown over a locked app (EXTRA_PACKAGE_NAME) until its pattern or PIN is
 * entered. A wrong entry blocks input for a moment (and vibrates when KEY_VIBRATE is set); Back
 * leaves to the home screen, so the locked app stays covered.
 */
public class OverlayValidationActivity extends ViewModelActivity<ValidationViewModel> {
    public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";
    /** Time a wrong entry stays on screen before input is taken again. */
    public static final long WRONG_ENTRY_DELAY = 1000;
    /**
     * Keys 0 to 9, then delete: eleven ids. A theme's key image list must have exactly this many
     * entries to be applied.
     */
    private static final int[] PIN_KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9, R.id.keyDelete};

    /**
     * Dismissed in onDestroy when set.
     */
    public AppCompatDialog errorDialog;
    public AppCompatDialog promptDialog;
    public String mPackageName;
    /**
     * Set when a wrong entry is held on screen.
     */
    public boolean inputBlocked;
    public boolean skipDelay;
    /**
     * True when the caller wants a check before changing the lock; finishValidation then returns
     * RESULT_OK instead of unlocking an app.
     */
    public boolean isLocked;
    /**
     * Created with the activity on the main thread, so posted tasks run on the UI thread.
     */
    public Handler handler = new Handler();
    public FingerprintIdentify mFingerprintIdentify;

    @Override
    public Class<ValidationViewModel> getViewModelClass() {
        return ValidationViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_overlay_validation;
    }

    @Override
    public void setupViews() {
        // With no extra, this app itself is the one guarded, and its own package is used.
        String locked = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        mPackageName = locked == null ? getPackageName() : locked;
        isLocked = getIntent().getBooleanExtra("EXTRA_CHANGE_PASSWORD", false);
        PatternLockView patternLockView = findViewById(R.id.patternLockView);
        // Stealth mode hides the drawn line when KEY_SHOW_PATH_LINE is false; the line shows by
        // default.
        patternLockView.setInStealthMode(!getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_SHOW_PATH_LINE", true));
        showTheme(new DatabaseHelper(this).getDefaultTheme(), patternLockView);
        patternLockView.addPatternLockListener(new EmptyPatternListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // The grid is disabled before the check so no second pattern can be drawn while
                // the first is judged.
                patternLockView.setInputEnabled(false);
                getViewModel().checkPattern(pattern);
            }
        });
        PinLockViewV2 pinLock = findViewById(R.id.pinLock);
        pinLock.unlockListener = new PinListenerV2() {
            @Override
            public void onSuccess() {
                getViewModel().onPinChecked(true);
            }

            @Override
            public void onFailure() {
                getViewModel().onPinChecked(false);
            }
        };
        // The pad's action key opens the recovery options.
        pinLock.actionListener = this::showRecoveryOptions;
        mFingerprintIdentify = new FingerprintIdentify(this);
    }

    /** With the fingerprint option on and a finger enrolled, a matching finger unlocks too. */
    @Override
    public void onResume() {
        super.onResume();
        if (getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_IS_FINGERPRINT_ENABLE", false)
                && mFingerprintIdentify.isHardwareEnable() && mFingerprintIdentify.isRegisteredFingerprint()) {
            // FAILED_MORE_AFTER is passed as the number of tries the identifier allows.
            mFingerprintIdentify.startIdentify(ValidationViewModel.FAILED_MORE_AFTER, new BaseFingerprint.IdentifyListener() {
                @Override
                public void onSucceed() {
                    getViewModel().onFingerprintMatched();
                }

                // A non-matching finger or a failed sensor does nothing here, so the pattern or
                // PIN stays the way in.
                @Override
                public void onNotMatch(int availableTimes) {
                }

                @Override
                public void onFailed(boolean isDeviceLocked) {
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Cancelled so the sensor is not held while the screen is hidden.
        mFingerprintIdentify.cancelIdentify();
        super.onPause();
    }

    @Override
    public void onViewModelReady() {
        // Both observers run for each state; the second reacts only to a wrong result.
        getViewModel().stateLiveData.observe(this, new PatternStateObserver(this));
        getViewModel().stateLiveData.observe(this, state -> {
            // Boolean.FALSE.equals treats a null result as not wrong.
            if (Boolean.FALSE.equals(state.result)) {
                blockInputAfterWrongEntry(state.mode);
                getViewModel().onWrongEntry();
            }
        });
        getViewModel().eventLiveData.observe(this, new FailedDialogObserver(this));
        // Posted rather than run directly, so the first check runs after the current setup
        // finishes.
        handler.post(new PasswordCheckTask(this));
    }

    /** Checks again: the saved lock is read and its entry view shown anew (SubmitClickListener). */
    public void submit() {
        handler.post(new PasswordCheckTask(this));
    }

    /** Shows the view for the mode: the pattern grid, or the PIN pad checking the saved code. */
    public void checkPassword(String password, ValidationMode mode) {
        // Any mode other than TYPE_PIN shows the pattern grid.
        boolean pin = mode == ValidationMode.TYPE_PIN;
        findViewById(R.id.patternLockView).setVisibility(pin ? View.GONE : View.VISIBLE);
        PinLockViewV2 pinLock = findViewById(R.id.pinLock);
        pinLock.setVisibility(pin ? View.VISIBLE : View.GONE);
        if (pin) {
            PinLockConfig.Builder config = new PinLockConfig.Builder();
            config.state = 1;
            pinLock.setConfig(config.build());
            // The pad gets the saved encoded code, and isSetupMode false makes it check entries
            // rather than record one; its onSuccess or onFailure reports the outcome.
            pinLock.encodedCode = password;
            pinLock.isSetupMode = false;
        }
    }

    private void blockInputAfterWrongEntry(ValidationMode mode) {
        inputBlocked = true;
        // With KEY_VIBRATE set, a wrong entry vibrates for 200 ms.
        if (getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_VIBRATE", false)) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);
        }
        if (mode == ValidationMode.TYPE_PIN) {
            ((PinLockViewV2) findViewById(R.id.pinLock)).setInputEnabled(false);
            // EnablePinInputTask turns the pad back on after WRONG_ENTRY_DELAY.
            handler.postDelayed(new EnablePinInputTask(this), WRONG_ENTRY_DELAY);
        } else {
            PatternLockView patternLockView = findViewById(R.id.patternLockView);
            // The wrong pattern stays in the WRONG style for the delay, then is cleared before
            // input is enabled again.
            patternLockView.setViewMode(PatternLockView.WRONG);
            handler.postDelayed(() -> {
                patternLockView.clearPattern();
                new EnablePatternInputTask(this).run();
            }, WRONG_ENTRY_DELAY);
        }
    }

    /** The applied theme (row 1): its background and, for a pattern theme, its dots and line. */
    private void showTheme(ThemeModel theme, PatternLockView patternLockView) {
        // A null theme leaves the layout's own look.
        if (theme == null) {
            return;
        }
        // A built-in background resource takes precedence over a downloaded path.
        if (theme.backgroundResId != 0) {
            findViewById(R.id.llRoot).setBackgroundResource(theme.backgroundResId);
        } else if (!TextUtils.isEmpty(theme.backgroundDownload)) {
            findViewById(R.id.llRoot).setBackground(Drawable.createFromPath(theme.backgroundDownload));
        }
        // A PIN theme lists its key images 0 to 9, then the delete key.
        String[] keyFiles = TextUtils.isEmpty(theme.buttonDownloadList) ? new String[0] : theme.buttonDownloadList.split(",");
        View pinLock = findViewById(R.id.pinLock);
        // An eleven-entry resource list is applied first; otherwise an eleven-entry file list is
        // used. Any other length leaves the keys unchanged. A list like "p0,...,p9,pd," still
        // gives eleven entries, because split drops trailing empty strings.
        if (theme.buttonResList != null && theme.buttonResList.size() == PIN_KEYS.length) {
            for (int i = 0; i < PIN_KEYS.length; i++) {
                pinLock.findViewById(PIN_KEYS[i]).setBackgroundResource(theme.buttonResList.get(i));
            }
        } else if (keyFiles.length == PIN_KEYS.length) {
            for (int i = 0; i < PIN_KEYS.length; i++) {
                pinLock.findViewById(PIN_KEYS[i]).setBackground(Drawable.createFromPath(keyFiles[i]));
            }
        }
        ViewUtils.showPatternTheme(patternLockView, theme);
    }

    /** Offers to reset the lock with the super password or the recovery e-mail, when one is set. */
    public void showRecoveryOptions() {
        // With neither a super password nor an e-mail set, only a message shows.
        if (TextUtils.isEmpty(getViewModel().credentials.getSuperPassword()) && TextUtils.isEmpty(getViewModel().credentials.getEmail())) {
            ViewUtils.showMessage(this, getString(R.string.msg_no_recovery));
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_recovery_options, null, false);
        view.findViewById(R.id.btnCancelRecovery).setOnClickListener(new DismissDialogClickListener(this));
        view.findViewById(R.id.btnRecover).setOnClickListener(new RecoveryOptionClickListener(this));
        // Any earlier prompt is dismissed before the field is replaced, so no dialog is left
        // without a reference.
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        promptDialog = new AlertDialog.Builder(this).setView(view).create();
        promptDialog.show();
    }

    /**
     * After the error code shows, the user is sent home, so the locked app stays covered.
     */
    public void handleError(int code) {
        app.util.ViewUtils.showMessage(this, getString(R.string.overlay_error, code));
        goHome();
    }

    /**
     * The right pattern or PIN: the locked app is shown and stays open until another app comes in
     * front; when asked before changing the lock (EXTRA_CHANGE_PASSWORD), the caller gets RESULT_OK;
     * when it guards this app itself (no EXTRA_PACKAGE_NAME), the main screen opens.
     */
    public void finishValidation() {
        // The change-lock request is checked first; only then does a missing package mean this app
        // itself.
        if (isLocked) {
            setResult(RESULT_OK);
        } else if (getIntent().getStringExtra(EXTRA_PACKAGE_NAME) == null) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            AppLockerService.unlockedPackage = mPackageName;
        }
        finish();
    }

    /** Nothing saved to check against: set up a lock first. */
    public void launchNext() {
        // Finishes, so Back from setup does not return to an empty lock screen.
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }

    private void goHome() {
        // FLAG_ACTIVITY_NEW_TASK opens the home screen as its own task.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    public void onBackPressed() {
        goHome();
    }

    @Override
    protected void onDestroy() {
        // Removes pending tasks, so no delayed re-enable or check runs after destroy.
        handler.removeCallbacksAndMessages(null);
        if (promptDialog != null) {
            promptDialog.dismiss();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        super.onDestroy();
    }
}
