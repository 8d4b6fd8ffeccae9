/*
 * Reads the new address from the newEmail field, trims it and checks it against the platform email
 * pattern. A valid address that differs from the stored one is written encoded under KEY_EMAIL, a
 * toast confirms it and the screen closes. Empty, invalid or unchanged input only shows a toast
 * and keeps the form open. The keyboard is hidden on every path.
 */
package app.applock.ui.settings.email.main;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.email.EmailActivity;

import app.core.applock.utils.HashUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.lock.util.ToastUtils;

public final class EmailChangeClickListener implements View.OnClickListener {

    public final EmailActivity activity;

    public EmailChangeClickListener(EmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        onClick$lambda(activity, view);
    }

    private static void onClick$lambda(EmailActivity activity, View view) {
        EmailPreferencesViewModel viewModel = activity.getViewModel();
        String email = StringsKt.trim(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.newEmail)).getText())).toString();
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(email, "email");
        boolean changed = false;
        // Empty input fails before the pattern is tried, and its toast asks for text instead of
        // reporting a bad address; for example "   " trims to "" and gets the please-enter-text
        // message.
        if (!(TextUtils.isEmpty(email) ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            ToastUtils.show(activity, TextUtils.isEmpty(email) ? R.string.msg_please_enter_text : R.string.text_invalid_email_address, 5);
        } else if (!TextUtils.equals(email, viewModel.preferences.getEmail())) {
            // The email is stored encoded
            SharedPreferences.Editor editor = viewModel.preferences.sharedPreferences.edit();
            editor.putString("KEY_EMAIL", HashUtils.encode(email));
            // apply queues the write to disk without blocking, so the toast and the screen closing
            // do not wait for it.
            editor.apply();
            ToastUtils.show(activity, R.string.msg_email_change_successful, 4);
            changed = true;
        } else {
            ToastUtils.show(activity, R.string.msg_email_email_used, 2);
        }
        // Only a saved change closes the screen, so a user with bad or unchanged input stays on
        // the form to correct it.
        if (changed) {
            activity.onBackPressed();
        }
        activity.hideKeyboard();
    }
}
