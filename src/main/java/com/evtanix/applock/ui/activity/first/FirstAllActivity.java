/*
 * Sets up the first lock. A pattern drawn on PatternLockView goes to the view model through
 * onPatternDrawn, and the view model's viewState is drawn on screen by PasswordStateObserver once
 * onViewModelReady runs. The PIN path clears isFirstSetup and swaps the pattern grid for
 * PinLockView. A PIN confirmed there is written straight into appLockerPreferences before the
 * super-password panel appears. skipSetup reads isFirstSetup to pick the runnable it submits, so
 * calling usePin before skipSetup changes which runnable runs. The reset dialog and the keyboard
 * watcher are built in setupViews, and the watcher is unregistered in onDestroy.
 */
package com.evtanix.applock.ui.activity.first;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.midador.pinlock.PinLockView;

import app.pinlock.listener.PinListener;

import app.concurrent.BackgroundExecutor;
import app.keyboard.ActivityWatcher;
import app.lock.ui.first.pattern.DismissResetPinDialogClickListener;
import app.lock.ui.first.pattern.ForwardClickListener;
import app.lock.ui.first.pattern.OpenPolicyClickListener;
import app.lock.ui.first.pattern.PasswordStateObserver;
import app.lock.ui.first.pattern.GoToMainClickListener;
import app.lock.ui.first.pattern.PasswordSaveRunnable;
import app.lock.ui.first.pattern.PatternSetupRunnable;
import app.lock.ui.first.pattern.ResetPinClickListener;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.lock.ui.first.pattern.SavePasswordClickListener;
import app.lock.ui.first.pattern.ShowDialogRunnable;
import app.lock.ui.first.pattern.ShowResetPinDialogClickListener;
import app.lock.ui.first.pattern.SkipClickListener;
import app.lock.newpattern.presenter.EmptyPatternListener;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.List;

/**
 * The first-run wizard: draw the unlock pattern and draw it again to confirm it (or enter a PIN
 * twice), then set the super password (or skip it); the lock is then saved.
 */
public class FirstAllActivity extends ViewModelActivity<PatternSetupViewModel> {
    public AppCompatDialog savePasswordDialog;
    /**
     * Built once in setupViews: its Yes button goes to ForwardClickListener and its Cancel button
     * to DismissResetPinDialogClickListener.
     */
    public AppCompatDialog resetPinDialog;
    /** The lock set up here is a pattern. */
    public boolean isFirstSetup = true;
    /**
     * Indexed by the state that PinLockView passes to onStateChanged, so states 0, 1 and 2 show
     * the enter, confirm and wrong texts. A state outside 0 to 2 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] PIN_MESSAGES = {R.string.pin_enter, R.string.pin_confirm, R.string.pin_wrong};
    public ObjectAnimator colorAnimator;
    /**
     * Created at the end of setupViews. onDestroy calls unregister on it without a null check, so
     * setupViews must have run first.
     */
    public ActivityWatcher keyboardWatcher;

    @Override
    public Class<PatternSetupViewModel> getViewModelClass() {
        return PatternSetupViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_first_all;
    }

    @Override
    public void setupViews() {
        // The "textColor" property drives TextView.setTextColor(int). ofArgb blends the channels
        // one by one, so the colours between red and white stay valid instead of mixing raw int
        // bits. The animation runs for 800 ms.
        colorAnimator = ObjectAnimator.ofArgb(findViewById(R.id.tvMessage), "textColor", Color.parseColor("#FFE53935"), Color.WHITE);
        colorAnimator.setDuration(800);
        PatternLockView patternLockView = findViewById(R.id.patternLockView);
        // Each finished pattern goes to the view model and the grid is cleared right away, so the
        // confirming draw starts on an empty grid. The view model gets the dots before
        // clearPattern runs.
        patternLockView.addPatternLockListener(new EmptyPatternListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                getViewModel().onPatternDrawn(pattern);
                patternLockView.clearPattern();
            }
        });
        findViewById(R.id.tvReset).setOnClickListener(new ShowResetPinDialogClickListener(this));
        findViewById(R.id.btnCompleted).setOnClickListener(new SavePasswordClickListener(this));
        findViewById(R.id.tvSkip).setOnClickListener(new SkipClickListener(this));
        findViewById(R.id.tvPolicy).setOnClickListener(new OpenPolicyClickListener(this));
        findViewById(R.id.btnGoToMain).setOnClickListener(new GoToMainClickListener(this));
        findViewById(R.id.tvUsePin).setOnClickListener(v -> usePin());
        findViewById(R.id.tvResetPin).setOnClickListener(new ResetPinClickListener(this));
        PinLockView pinLock = findViewById(R.id.pinLock);
        // onNextVisibilityChanged does nothing; only the state changes the message text.
        pinLock.stateListener = new PinLockView.StateListener() {
            @Override
            public void onNextVisibilityChanged(int visibility) {
            }

            @Override
            public void onStateChanged(int state) {
                ((TextView) findViewById(R.id.tvMessage)).setText(PIN_MESSAGES[state]);
            }
        };
        // onSuccess receives the code already encoded by PinLockView and stores it unchanged.
        // onFailure clears the entered digits and shows the wrong-PIN text, so entry starts over.
        pinLock.pinListener = new PinListener() {
            /** The PIN entered twice is the lock; the super password comes next. */
            @Override
            public void onSuccess(String encodedCode) {
                getViewModel().appLockerPreferences.setPin(encodedCode);
                ViewUtils.hide(findViewById(R.id.pinLock));
                ViewUtils.hide(findViewById(R.id.tvResetPin));
                // showCompleted also hides the pattern views, which are already hidden on this
                // path, and then shows llSuperPassword.
                showCompleted();
            }

            @Override
            public void onFailure() {
                pinLock.reset();
                ((TextView) findViewById(R.id.tvMessage)).setText(R.string.pin_wrong);
            }
        };

        // Inflated with no parent, so the dialog's own window supplies the layout parameters.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_reset_pattern, null, false);
        dialogView.findViewById(R.id.btnYesReset).setOnClickListener(new ForwardClickListener(this));
        dialogView.findViewById(R.id.btnCancelReset).setOnClickListener(new DismissResetPinDialogClickListener(this));
        resetPinDialog = new AlertDialog.Builder(this).setView(dialogView).create();
        keyboardWatcher = new ActivityWatcher(this);
        // Posted to the content view, so ShowDialogRunnable runs on the UI thread after setupViews
        // has returned, not during it.
        findViewById(android.R.id.content).post(new ShowDialogRunnable(this));
    }

    @Override
    protected void onDestroy() {
        keyboardWatcher.unregister();
        super.onDestroy();
    }

    @Override
    public void onViewModelReady() {
        // The observer is bound to this activity's lifecycle, so it gets no updates after the
        // activity is destroyed.
        getViewModel().viewState.observe(this, new PasswordStateObserver(this));
    }

    /** Starts the pattern over (from the reset dialog). */
    public void resetPin() {
        // The null check lets resetPin run even if the dialog has not been built yet.
        if (resetPinDialog != null) {
            resetPinDialog.dismiss();
        }
        ViewUtils.hide(findViewById(R.id.tvReset));
        getViewModel().resetPattern();
    }

    /** The pattern is confirmed: on to the super password. */
    public void showCompleted() {
        ViewUtils.hide(findViewById(R.id.tvUsePin));
        ViewUtils.hide(findViewById(R.id.patternLockView));
        ViewUtils.hide(findViewById(R.id.tvReset));
        ViewUtils.show(findViewById(R.id.llSuperPassword));
    }

    /** The lock is a PIN instead of a pattern: entered, then confirmed. */
    public void usePin() {
        // With the flag false, skipSetup submits PasswordSaveRunnable instead of
        // PatternSetupRunnable.
        isFirstSetup = false;
        // Clears the view model's pattern state before the PIN pad takes over.
        getViewModel().resetPattern();
        ViewUtils.hide(findViewById(R.id.patternLockView));
        ViewUtils.hide(findViewById(R.id.tvReset));
        ViewUtils.hide(findViewById(R.id.tvUsePin));
        ViewUtils.show(findViewById(R.id.pinLock));
        ViewUtils.show(findViewById(R.id.tvResetPin));
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_new_pin);
        ((TextView) findViewById(R.id.tvMessage)).setText(R.string.pin_enter);
    }

    /** Saves the pattern (or the PIN's theme) without a super password. */
    public void skipSetup() {
        // The save runs off the UI thread. The splash and the success title are shown at once,
        // without waiting for the save to finish.
        BackgroundExecutor.EXECUTOR.submit(isFirstSetup ? new PatternSetupRunnable(getViewModel()) : new PasswordSaveRunnable(getViewModel()));
        ViewUtils.show(findViewById(R.id.clSplash));
        ViewUtils.hide(findViewById(R.id.llSuperPassword));
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.create_pattern_successful);
    }
}
