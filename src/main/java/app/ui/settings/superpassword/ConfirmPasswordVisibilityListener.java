/*
 * Toggles whether the confirm-password field shows its text. Each click flips the selected state
 * of that field's eye icon, then chooses the field's transformation method from the new state:
 * selected shows plain text, unselected masks the characters.
 */
package app.ui.settings.superpassword;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.superpassword.SuperPasswordActivity;

public final class ConfirmPasswordVisibilityListener implements View.OnClickListener {
    public final SuperPasswordActivity activity;

    @Override
    public final void onClick(View view) {
        SuperPasswordActivity superPasswordActivity = activity;
        ((ImageView) superPasswordActivity.findViewById(R.id.imageConfirmSuperPasswordShow)).setSelected(!((ImageView) superPasswordActivity.findViewById(R.id.imageConfirmSuperPasswordShow)).isSelected());
        // The state is read back after the flip, so the field follows the icon. For example, an
        // unselected icon becomes selected and reveals the text, and a second click masks it
        // again.
        boolean isSelected = ((ImageView) superPasswordActivity.findViewById(R.id.imageConfirmSuperPasswordShow)).isSelected();
        ((AppCompatEditText) superPasswordActivity.findViewById(R.id.editConfirmSuperPassword)).setTransformationMethod(isSelected ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public ConfirmPasswordVisibilityListener(SuperPasswordActivity superPasswordActivity) {
        this.activity = superPasswordActivity;
    }
}
