package app.ui.settings.superpassword;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

import kotlin.text.StringsKt;
import app.lock.util.ToastUtils;

public final class SuperPasswordSaveListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        SuperPasswordValidator validator = superPasswordActivity.getViewModel();
        // All three fields are trimmed, so leading and trailing spaces never reach the check or
        // the stored password.
        String oldPassword = StringsKt.trim(String.valueOf(((AppCompatEditText) superPasswordActivity.findViewById(R.id.editOldSuperPassword)).getText())).toString();
        String newPassword = StringsKt.trim(String.valueOf(((AppCompatEditText) superPasswordActivity.findViewById(R.id.editNewSuperPassword)).getText())).toString();
        String confirmPassword = StringsKt.trim(String.valueOf(((AppCompatEditText) superPasswordActivity.findViewById(R.id.editConfirmSuperPassword)).getText())).toString();
        boolean valid = false;
        // The old password only has to match when a super password is already stored
        if (TextUtils.isEmpty(validator.preferences.getSuperPassword()) || TextUtils.equals(oldPassword, validator.preferences.getSuperPassword())) {
            valid = validator.validatePassword(superPasswordActivity, newPassword, confirmPassword);
        } else {
            ToastUtils.show(superPasswordActivity, R.string.msg_old_supper_password_incorrect, 2);
        }
        if (valid) {
            // Keyboard is hidden before the activity finishes.
            superPasswordActivity.hideKeyboard();
            // -1 is Activity.RESULT_OK, telling the caller the super password was stored.
            superPasswordActivity.setResult(Activity.RESULT_OK);
            superPasswordActivity.finish();
            return;
        }
        // A wrong old password or a rejected new one keeps the screen open after its toast, so
        // the user can correct the fields and save again.
    }

    public SuperPasswordSaveListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
