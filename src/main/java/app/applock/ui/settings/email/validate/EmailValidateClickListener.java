/*
 * Checks the address typed into the editEmail field against the stored email and publishes the
 * outcome as a code on the view model's validationResult instead of acting on it here.
 * EmailValidateResultObserver turns each code into a toast or opens the password change screen.
 * The keyboard is hidden after every check.
 */
package app.applock.ui.settings.email.validate;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EmailValidateClickListener implements View.OnClickListener {

    public final EmailValidateActivity activity;

    public EmailValidateClickListener(EmailValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    private static void onClick$lambda(EmailValidateActivity activity, View view) {
        EmailValidateViewModel validateViewModel = activity.getViewModel();
        String email = StringsKt.trim(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.editEmail)).getText())).toString();
        Intrinsics.checkNotNullParameter(email, "email");
        // Emptiness is tested first, so blank input reports 4 rather than 3; for example "   "
        // trims to "" and yields 4.
        if (TextUtils.isEmpty(email)) {
            validateViewModel.validationResult.setValue(4);
        } else {
            Intrinsics.checkNotNullParameter(email, "email");
            if (TextUtils.isEmpty(email) ? true : !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                validateViewModel.validationResult.setValue(3);
            } else if (TextUtils.isEmpty(validateViewModel.preferences.getEmail()) || !TextUtils.equals(email, validateViewModel.preferences.getEmail())) {
                // When no email is stored, every well-formed input lands here as a mismatch (2),
                // so the check cannot pass.
                validateViewModel.validationResult.setValue(2);
            } else {
                validateViewModel.validationResult.setValue(1);
            }
        }
        activity.hideKeyboard();
    }
}
