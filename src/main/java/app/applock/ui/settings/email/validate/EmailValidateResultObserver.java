/*
 * Reacts to each validationResult code set by EmailValidateClickListener. On a match it starts
 * ChangePasswordActivity for a result and confirms with a toast. Each of the three failure codes
 * only shows its own message.
 */
package app.applock.ui.settings.email.validate;

import app.lock.util.ToastUtils;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.emailvalidate.EmailValidateActivity;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailValidateResultObserver implements Observer {

    public final EmailValidateActivity activity;

    public EmailValidateResultObserver(EmailValidateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        Activity activity = this.activity;
        Integer result = (Integer) o;
        // Null and unknown codes fall through every branch and show nothing; null is tested before
        // each comparison because comparing a null Integer with an int would throw on unboxing.
        if (result != null && result == 1) {
            Intrinsics.checkNotNullParameter(activity, "context");
            // 2011 is the request code that the password screen's result is delivered with.
            activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), 2011);
            ToastUtils.show(activity, R.string.msg_email_correct, 4);
        } else if (result != null && result == 3) {
            ToastUtils.show(activity, R.string.text_invalid_email_address, 5);
        } else if (result != null && result == 2) {
            ToastUtils.show(activity, R.string.msg_email_incorrect, 5);
        } else if (result != null && result == 4) {
            ToastUtils.show(activity, R.string.msg_please_enter_text, 5);
        }
    }
}
