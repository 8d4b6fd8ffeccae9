/*
 * Click handler for the eye icon beside the super password field. It flips the icon's selected
 * state and then sets the field's masking to match, so the icon's selection is the only record of
 * whether the password is shown.
 */
package app.superpassword.validate.listeners;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.superpassword.validate.SuperPasswordValidateActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final SuperPasswordValidateActivity activity;

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ImageView) activity.findViewById(R.id.imageSuperPasswordShow)).setSelected(!
                ((ImageView) activity.findViewById(R.id.imageSuperPasswordShow)).isSelected());
        // The state is read back after the toggle, so the new value drives the field: selected
        // shows plain text, and unselected masks each character.
        boolean isSelected = ((ImageView) activity.findViewById(R.id.imageSuperPasswordShow)).isSelected();
        ((AppCompatEditText) activity.findViewById(R.id.editSuperPassword)).setTransformationMethod(isSelected ?
                HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    public PasswordVisibilityListener(SuperPasswordValidateActivity activity) {
        this.activity = activity;
    }
}
