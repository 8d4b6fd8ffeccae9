/*
 * Handles the yes button of the save-password dialog. It dismisses the dialog, reads and trims
 * both password fields, and reruns the view model's validation. On success it stores the password
 * in the preferences and on the view model, then submits one of two runnables to the shared
 * background executor, chosen by the activity's first-setup flag. It then shows clSplash and hides
 * btnCompleted. On failure only the dismissal has happened, and the fields keep their text.
 */
package app.lock.ui.first.pattern;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.concurrent.BackgroundExecutor;
import app.util.ViewUtils;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfirmPasswordClickListener implements View.OnClickListener {
  public ConfirmPasswordClickListener(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onClick(View it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    // The dialog closes before validation, so a failed check leaves it closed; pressing save again
    // rebuilds it through SavePasswordClickListener.
    AppCompatDialog appCompatDialog = activity.savePasswordDialog;
    if (appCompatDialog != null) {
      appCompatDialog.dismiss();
    }

    PatternSetupViewModel viewModel = activity.getViewModel();
    EditText editPassword = ((TextInputLayout) activity.findViewById(R.id.editPassword)).getEditText();
    // A missing EditText makes String.valueOf receive null and return the text "null", which is
    // then trimmed and validated like any other input.
    String password = StringsKt.trim((CharSequence) String.valueOf(editPassword == null ? null : editPassword.getText())).toString();

    EditText editConfirmPassword = ((TextInputLayout) activity.findViewById(R.id.editConfirmPassword)).getEditText();

    String confirmPassword = StringsKt.trim((CharSequence) String.valueOf(editConfirmPassword == null ? null : editConfirmPassword.getText())).toString();

    boolean firstSetup = activity.isFirstSetup;

    boolean validateSuperPassword;
    // Validation reruns here with the field values as they are at this click, and its own toast
    // tells what is wrong.
    if (!viewModel.validateSuperPassword(activity, password, confirmPassword)) {
      validateSuperPassword = false;
    } else {
      // The preference and viewModel.superPassword are both written before a runnable is
      // submitted, and submit orders those writes before the task runs.
      viewModel.appLockerPreferences.setSuperPassword(password);
      viewModel.superPassword = password;
      // isFirstSetup was read before validation; true queues PatternSetupRunnable and false queues
      // PasswordSaveRunnable.
      if (firstSetup) {
        BackgroundExecutor.EXECUTOR.submit(new PatternSetupRunnable(viewModel));
      } else {
        BackgroundExecutor.EXECUTOR.submit(new PasswordSaveRunnable(viewModel));
      }
      validateSuperPassword = true;
    }

    // This flag only gates the view swap; false means validation failed and the screen is left as
    // it is.
    if (validateSuperPassword) {
      ConstraintLayout clSplash = (ConstraintLayout) activity.findViewById(R.id.clSplash);
      Intrinsics.checkNotNullExpressionValue(clSplash, "clSplash");
      ViewUtils.show(clSplash);
      AppCompatButton btnCompleted = (AppCompatButton) activity.findViewById(R.id.btnCompleted);
      Intrinsics.checkNotNullExpressionValue(btnCompleted, "btnCompleted");
      ViewUtils.hide(btnCompleted);
    }
  }
}
