/*
 * Validates the trimmed password and confirmation fields and, only when they pass, builds and
 * shows a confirmation dialog from dialog_confirm_save_supper_password. The new dialog replaces
 * the activity's savePasswordDialog, and any earlier one is closed first. Its cancel button gets
 * FirstAllDismissListener and its yes button gets ConfirmPasswordClickListener. That listener
 * reruns the same validation and does the saving, so this click stores nothing.
 */
package app.lock.ui.first.pattern;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SavePasswordClickListener implements View.OnClickListener {
  public SavePasswordClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    TextView tvTitle;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    PatternSetupViewModel viewModel = activity.getViewModel();
    EditText editPassword = ((TextInputLayout) activity.findViewById(R.id.editPassword)).getEditText();

    String password = StringsKt.trim((CharSequence) String.valueOf(editPassword == null ? null : editPassword.getText())).toString();

    EditText editConfirmPassword = ((TextInputLayout) activity.findViewById(R.id.editConfirmPassword)).getEditText();


    String confirmPassword = StringsKt.trim((CharSequence) String.valueOf(editConfirmPassword == null ? null : editConfirmPassword.getText())).toString();

    // When validation fails nothing else happens here, and no dialog is built.
    if (viewModel.validateSuperPassword(activity, password, confirmPassword)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(activity);

      View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm_save_supper_password, null, false);

      Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.layout.dialog_confirm_save_supper_password, null, false)");

      builder.setView(inflate);

      AppCompatDialog appCompatDialog;
      // The old dialog is dismissed before the field is overwritten, so repeated clicks do not
      // leave an earlier dialog showing.
      appCompatDialog = activity.savePasswordDialog;
      if (appCompatDialog != null) {
        appCompatDialog.dismiss();
      }

      activity.savePasswordDialog = builder.create();

      Window window;
      window = activity.savePasswordDialog.getWindow();
      if (window != null) {
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own background
        // is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }

      // tvTitle is reused to hold both buttons; each is cast to TextView, so both views in that
      // layout must be TextView types.
      tvTitle = (TextView) inflate.findViewById(R.id.btnCancelSavePassword);

      tvTitle.setOnClickListener(new FirstAllDismissListener(activity));

      tvTitle = (TextView) inflate.findViewById(R.id.btnYesSavePassword);

      tvTitle.setOnClickListener(new ConfirmPasswordClickListener(activity));

      Dialog savePasswordDialog;
      savePasswordDialog = activity.savePasswordDialog;
      if (savePasswordDialog != null) {
        savePasswordDialog.show();
      }

      // setupDialog receives the same instance that was just created and shown.
      ViewUtils.setupDialog(activity, activity.savePasswordDialog);
    }
  }

}
