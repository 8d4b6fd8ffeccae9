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

/**
 * Validates both password fields and, if they pass, builds and shows a new confirmation dialog
 * whose Yes button is ConfirmPasswordClickListener.
 */
public final class SavePasswordClickListener implements View.OnClickListener {
  public SavePasswordClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    TextView tvTitle;
    FirstAllActivity this$0 = this.activity;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PatternSetupViewModel viewModel = this$0.getViewModel2();
    EditText editPassword = ((TextInputLayout) this$0.findViewById(R.id.editPassword)).getEditText();

    String password = StringsKt.trim((CharSequence) String.valueOf(editPassword == null ? null : editPassword.getText())).toString();

    EditText editConfirmPassword = ((TextInputLayout) this$0.findViewById(R.id.editConfirmPassword)).getEditText();


    String confirmPassword = StringsKt.trim((CharSequence) String.valueOf(editConfirmPassword == null ? null : editConfirmPassword.getText())).toString();

    // Invalid input ends the click here; no dialog is built or shown.
    if (viewModel.validateSuperPassword(this$0, password, confirmPassword)) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this$0);

      View inflate = LayoutInflater.from(this$0).inflate(R.layout.dialog_confirm_save_supper_password, null, false);

      Intrinsics.checkNotNullExpressionValue(inflate, "from(this).inflate(R.layout.dialog_confirm_save_supper_password, null, false)");

      builder.setView(inflate);

      AppCompatDialog appCompatDialog;
      appCompatDialog = this$0.savePasswordDialog;
      // Any earlier dialog is dismissed before the field is replaced, so repeated clicks never
      // leave an older one showing.
      if (appCompatDialog != null) {
        appCompatDialog.dismiss();
      }

      this$0.savePasswordDialog = builder.create();

      Window window;
      window = this$0.savePasswordDialog.getWindow();
      if (window != null) {
        // Color 0 makes the window background transparent, so only the inflated layout's own
        // background is visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
      }

      // tvTitle is reused for both buttons: cancel gets FirstAllDismissListener, yes gets
      // ConfirmPasswordClickListener.
      tvTitle = (TextView) inflate.findViewById(R.id.btnCancelSavePassword);

      tvTitle.setOnClickListener(new FirstAllDismissListener(this$0));

      tvTitle = (TextView) inflate.findViewById(R.id.btnYesSavePassword);

      tvTitle.setOnClickListener(new ConfirmPasswordClickListener(this$0));

      Dialog savePasswordDialog;
      savePasswordDialog = this$0.savePasswordDialog;
      if (savePasswordDialog != null) {
        savePasswordDialog.show();
      }

      ViewUtils.setupDialog(this$0, this$0.savePasswordDialog);
    }
  }

}
