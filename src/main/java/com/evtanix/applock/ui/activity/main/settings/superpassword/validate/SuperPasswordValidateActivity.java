/*
 * Recovery screen: the user types the super password to reach a new lock. Each control's listener
 * gets this activity; onContinue sends the check through a new PasswordCheckListener. When
 * ChangePasswordActivity returns RESULT_OK for request CODE, the finish-all flag is cleared, the
 * main screen opens and this screen closes. Any other result leaves this screen open so the user
 * can try again.
 */
package com.evtanix.applock.ui.activity.main.settings.superpassword.validate;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.google.android.material.appbar.MaterialToolbar;

import app.keyboard.ActivityWatcher;
import app.superpassword.validate.listeners.BackClickListener;
import app.superpassword.validate.listeners.ContinueClickListener;
import app.superpassword.validate.listeners.DismissRunnable;
import app.superpassword.validate.listeners.DismissDialogListener;
import app.superpassword.validate.listeners.PasswordCheckListener;
import app.superpassword.validate.listeners.PasswordVisibilityListener;
import app.superpassword.validate.listeners.ShowDialogListener;
import app.superpassword.validate.listeners.SuperPasswordViewModel;
import app.ui.base.ViewModelActivity;

/**
 * Recovery from the lock screen: the right super password opens ChangePasswordActivity (request
 * CODE), where a new lock is set without the old one; then the main screen opens.
 */
public class SuperPasswordValidateActivity extends ViewModelActivity<SuperPasswordViewModel> {
    /**
     * The request code for ChangePasswordActivity; onActivityResult acts only on a result carrying
     * this code.
     */
    public static final int CODE = 2002;
    /** What a super password is for. */
    public AppCompatDialog dialog;
    public ActivityWatcher activityWatcher;

    @Override
    public Class<SuperPasswordViewModel> getViewModelClass() {
        return SuperPasswordViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_super_password_validate;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
        findViewById(R.id.imageSuperPasswordShow).setOnClickListener(new PasswordVisibilityListener(this));
        findViewById(R.id.imageHelp).setOnClickListener(new ShowDialogListener(this));
        findViewById(R.id.btnCheck).setOnClickListener(new ContinueClickListener(this));
        // Created here and unregistered without a null check in onDestroy, so setupViews must run
        // before destruction.
        activityWatcher = new ActivityWatcher(this);
        // The runnable is posted on the content view, so it runs on the main thread after setup
        // returns.
        findViewById(android.R.id.content).post(new DismissRunnable(this));
        View help = LayoutInflater.from(this).inflate(R.layout.dialog_super_password_help, null, false);
        help.findViewById(R.id.btnOkHelp).setOnClickListener(new DismissDialogListener(this));
        dialog = new AlertDialog.Builder(this).setView(help).create();
    }

    /** Continue: the typed super password is checked. */
    public void onContinue() {
        // A new listener is made on each call and handed the check button as its clicked view, so
        // continuing takes the same check path as that button.
        new PasswordCheckListener(this).onClick(findViewById(R.id.btnCheck));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match; a cancelled password change does nothing
        // here.
        if (requestCode == CODE && resultCode == RESULT_OK) {
            // The flag is set to false before the main screen starts.
            getViewModel().preferences.sharedPreferences.edit().putBoolean("KEY_FINISH_ALL_ACTIVITY", false).apply();
            startActivity(new Intent(this, MainActivity.class));
            // Finishing keeps this screen out of the back stack behind the main screen.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        activityWatcher.unregister();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
