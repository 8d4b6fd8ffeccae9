/*
 * Sets a new pattern or PIN, switched with tvUsePattern and tvUsePin. Drawn patterns go to
 * PatternSetupViewModel.onPatternDrawn, whose viewState drives the title and message and triggers
 * the save on SECOND_COMPLETED. PIN entry is driven by PinLockView: its state picks the message
 * and its onSuccess saves. Each save writes the PIN preference on the main thread and submits a
 * runnable to BackgroundExecutor. It then shows a toast, sets RESULT_OK and finishes without
 * waiting for the runnable.
 */
package com.evtanix.applock.ui.activity.password.changepassword;

import android.view.View;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.midador.pinlock.PinLockView;

import app.concurrent.BackgroundExecutor;
import app.lock.newpattern.presenter.PatternViewModel;
import app.lock.ui.first.pattern.PasswordSaveRunnable;
import app.lock.ui.first.pattern.PatternSetupRunnable;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.lock.util.ToastUtils;
import app.pinlock.listener.PinListener;
import app.lock.newpattern.presenter.EmptyPatternListener;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.List;

/**
 * Sets a new lock, once the current one was entered: a pattern drawn twice, or a PIN entered twice.
 * The lock screen then asks for the new one.
 */
public class ChangePasswordActivity extends ViewModelActivity<PatternSetupViewModel> {
    /**
     * Indexed by PinLockView's state: 0 enter, 1 confirm, 2 wrong. Any other state would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] PIN_MESSAGES = {R.string.pin_enter, R.string.pin_confirm, R.string.pin_wrong};

    @Override
    public Class<PatternSetupViewModel> getViewModelClass() {
        return PatternSetupViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.tvUsePattern).setOnClickListener(v -> showPattern(true));
        findViewById(R.id.tvUsePin).setOnClickListener(v -> showPattern(false));

        PatternLockView patternLockView = findViewById(R.id.patternLockView);
        patternLockView.addPatternLockListener(new EmptyPatternListener() {
            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                getViewModel().onPatternDrawn(pattern);
                // Cleared right after it is handed over, so the confirmation is drawn on an empty
                // grid.
                patternLockView.clearPattern();
            }
        });

        PinLockView pinLock = findViewById(R.id.pinLock);
        pinLock.stateListener = new PinLockView.StateListener() {
            @Override
            public void onNextVisibilityChanged(int visibility) {
            }

            @Override
            public void onStateChanged(int state) {
                ((TextView) findViewById(R.id.tvMessage)).setText(PIN_MESSAGES[state]);
            }
        };
        pinLock.pinListener = new PinListener() {
            @Override
            public void onSuccess(String encodedCode) {
                savePin(encodedCode);
            }

            /** A wrong confirmation starts over from the first entry. */
            @Override
            public void onFailure() {
                // reset() reports state 0, which sets the pin_enter message. The next line then
                // replaces it with pin_wrong, so this order matters.
                pinLock.reset();
                ((TextView) findViewById(R.id.tvMessage)).setText(R.string.pin_wrong);
            }
        };
        // The screen starts in pattern mode.
        showPattern(true);
    }

    @Override
    public void onViewModelReady() {
        getViewModel().viewState.observe(this, state -> {
            // In PIN mode the pattern state is ignored, so it cannot replace the PIN texts.
            if (findViewById(R.id.patternLockView).getVisibility() != View.VISIBLE) {
                return;
            }
            ((TextView) findViewById(R.id.tvTitle)).setText(state.getTitle(this));
            ((TextView) findViewById(R.id.tvMessage)).setText(state.getMessage(this));
            // Only SECOND_COMPLETED saves; every other event only changes the texts.
            if (state.patternEvent == PatternViewModel.PatternEvent.SECOND_COMPLETED) {
                savePattern();
            }
        });
    }

    protected void showPattern(boolean pattern) {
        // Switching drops what was entered in either mode, so half a pattern or PIN does not carry
        // over.
        getViewModel().resetPattern();
        ((PinLockView) findViewById(R.id.pinLock)).reset();
        findViewById(R.id.patternLockView).setVisibility(pattern ? View.VISIBLE : View.GONE);
        findViewById(R.id.pinLock).setVisibility(pattern ? View.GONE : View.VISIBLE);
        findViewById(R.id.tvUsePattern).setSelected(pattern);
        findViewById(R.id.tvUsePin).setSelected(!pattern);
        // Pattern texts come from the viewState observer; the PIN texts are set here.
        if (!pattern) {
            ((TextView) findViewById(R.id.tvTitle)).setText(R.string.title_new_pin);
            ((TextView) findViewById(R.id.tvMessage)).setText(R.string.pin_enter);
        }
    }

    /** The confirmed pattern replaces the lock; a PIN kept before is dropped. */
    private void savePattern() {
        getViewModel().appLockerPreferences.setPin("");
        saveInBackground(new PatternSetupRunnable(getViewModel()));
        done();
    }

    /** The confirmed PIN replaces the lock; the lock screen's theme becomes a PIN one. */
    private void savePin(String encodedCode) {
        PatternSetupViewModel viewModel = getViewModel();
        viewModel.appLockerPreferences.setPin(encodedCode);
        // PasswordSaveRunnable saves superPassword again along with the theme: keep the current one.
        viewModel.superPassword = viewModel.appLockerPreferences.getSuperPassword();
        // Submitted and not awaited: done() follows at once, so the result reaches the caller
        // before the save finishes.
        saveInBackground(new PasswordSaveRunnable(viewModel));
        done();
    }

    /** Saves the lock and resets the lock screen's theme to the default of its kind. */
    protected void saveInBackground(Runnable save) {
        BackgroundExecutor.EXECUTOR.submit(save);
    }

    private void done() {
        ToastUtils.show(this, R.string.msg_lock_changed, 4);
        setResult(RESULT_OK);
        finish();
    }
}
