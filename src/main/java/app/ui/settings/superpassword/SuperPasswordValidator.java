/*
 * View model that checks a new super password against its confirmation and stores it on success.
 * validatePassword passes both strings to PasswordValidator and maps the numeric result to a
 * message resource. It then either saves the password in the preferences and returns true, or
 * shows that message as a toast and returns false.
 */
package app.ui.settings.superpassword;

import android.content.Context;

import com.evtanix.applock.R;

import app.config.PasswordValidator;
import app.config.preferences.AppLockerPreferences;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.lock.util.ToastUtils;

public final class SuperPasswordValidator extends ViewModelWithDisposables {
    /**
     * Preferences that receive the accepted password through setSuperPassword.
     * SuperPasswordSaveListener also reads the stored password from here to check the old one.
     */
    public final AppLockerPreferences preferences;

    public SuperPasswordValidator(AppLockerPreferences appLockerPreferences) {
        this.preferences = appLockerPreferences;
    }

    /**
     * Returns true only for result 13, after the first argument (not the confirmation) has been
     * saved. The context is used only for the failure toast.
     */
    public final boolean validatePassword(Context context, String password, String confirmPassword) {
        int messageRes;
        // Result 13 accepts and stores the password; every other result selects an error message
        switch (PasswordValidator.validatePassword(password, confirmPassword)) {
            case 0:
                messageRes = R.string.msg_validate_password_0;
                break;
            case 1:
                messageRes = R.string.msg_validate_password_1;
                break;
            case 2:
                messageRes = R.string.msg_validate_password_2;
                break;
            case 3:
                messageRes = R.string.msg_validate_password_3;
                break;
            case 4:
                messageRes = R.string.msg_validate_password_4;
                break;
            case 5:
                messageRes = R.string.msg_validate_password_5;
                break;
            case 6:
                messageRes = R.string.msg_validate_password_6;
                break;
            case 7:
                messageRes = R.string.msg_validate_password_7;
                break;
            case 8:
                messageRes = R.string.msg_validate_password_8;
                break;
            case 9:
                messageRes = R.string.msg_validate_password_9;
                break;
            case 10:
                messageRes = R.string.msg_validate_password_10;
                break;
            case 11:
                messageRes = R.string.msg_validate_password_11;
                break;
            case 13:
                this.preferences.setSuperPassword(password);
                return true;
            // Result 12 and any code not listed share the msg_validate_password_12 message. For
            // example, a result of 14 or -1 shows that message.
            default:
                messageRes = R.string.msg_validate_password_12;
                break;
        }
        ToastUtils.show(context, messageRes, 2);
        return false;
    }
}
