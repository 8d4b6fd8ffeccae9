/*
 * Click handler for the verify action. It reads the text in the super password field, trims it,
 * and compares it with the stored super password held by the screen's view model. A mismatch shows
 * an error toast, and a match opens the change-password screen for a result.
 */
package app.superpassword.validate.listeners;

import app.lock.util.ToastUtils;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.config.PasswordValidator;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordCheckListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SuperPasswordViewModel viewModel = activity.getViewModel();
        Editable value = ((AppCompatEditText) activity.findViewById(R.id.editSuperPassword)).getText();
        // Trimming means surrounding whitespace is ignored, so " 1234 " is checked as "1234".
        String password = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(value)).toString();
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(password, "password");
        // The check passes only when the validator returns exactly 13; any other return code
        // counts as a failure.
        boolean isValid = PasswordValidator.validatePassword(viewModel.preferences.getSuperPassword(), password) == 13;
        if (!isValid) {
            ToastUtils.show(activity, R.string.msg_supper_password_incorrect, 2);
        }
        if (isValid) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // The outcome comes back to this activity's onActivityResult under request code 2002,
            // so that handler must test the same number.
            activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), 2002);
        }
    }

    public PasswordCheckListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
