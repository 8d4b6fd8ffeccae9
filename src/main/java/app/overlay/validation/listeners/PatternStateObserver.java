/*
 * Applies each ValidationState to the activity in three steps: in pattern mode it shows or cancels
 * a toast, a true result finishes validation, and a false result shows the view model's error
 * message and, unless the activity is locked, hands the package name to the view model and
 * launches the next screen when shouldRedirect is set.
 */
package app.overlay.validation.listeners;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import app.lock.core.ui.password.overlay.validation.ValidationMode;
import app.lock.core.ui.password.overlay.validation.ValidationState;
import app.util.ViewUtils;

import app.lock.util.ToastUtils;

import java.util.Objects;

public final class PatternStateObserver implements Observer {
    public final OverlayValidationActivity activity;

    public PatternStateObserver(OverlayValidationActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i;
        OverlayValidationActivity overlayValidationActivity = this.activity;
        ValidationState validationState = (ValidationState) obj;
        // A null state throws NullPointerException here rather than being skipped.
        Objects.requireNonNull(validationState);
        ValidationMode validationMode = validationState.mode;
        // The toast step runs only in pattern mode; a null mode skips it.
        if (validationMode == ValidationMode.TYPE_PATTERN) {
            Boolean bool = validationState.result;
            if (Boolean.TRUE.equals(bool)) {
                ToastUtils.cancelToast();
            } else if (Boolean.FALSE.equals(bool)) {
                i = R.string.overlay_prompt_pattern_title_wrong;
                ToastUtils.show(overlayValidationActivity, i, 5);
            } else if (bool == null) {
                i = R.string.overlay_prompt_pattern_title;
                ToastUtils.show(overlayValidationActivity, i, 1);
            }
        }
        if (Boolean.TRUE.equals(validationState.result)) {
            overlayValidationActivity.finishValidation();
        }
        if (Boolean.FALSE.equals(validationState.result)) {
            ViewUtils.showMessage(overlayValidationActivity, overlayValidationActivity.getViewModel().getErrorMessage());
            if (!overlayValidationActivity.isLocked) {
                ValidationViewModel viewModel2 = overlayValidationActivity.getViewModel();
                String str = overlayValidationActivity.mPackageName;
                viewModel2.setPackageName(str);
                // Example: a false result with isLocked false and shouldRedirect true runs
                // showMessage, setPackageName and then launchNext; with isLocked true only the
                // message appears.
                if (validationState.shouldRedirect) {
                    overlayValidationActivity.launchNext();
                }
            }
        }
    }
}
