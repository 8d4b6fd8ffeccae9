/*
 * Sets or changes the super password. setupViews wires the toolbar, the root view, the three
 * show-password icons, help and save to listeners, each of which gets this activity. It also
 * creates the activity watcher and builds the help dialog once. onViewModelReady hides the
 * old-password row when no super password is saved, so a first setup asks only for the new one and
 * its confirmation. onDestroy unregisters the watcher and dismisses the dialog.
 */
package com.evtanix.applock.ui.activity.main.settings.superpassword;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.keyboard.ActivityWatcher;
import app.ui.base.ViewModelActivity;
import app.ui.settings.superpassword.ConfirmPasswordVisibilityListener;
import app.ui.settings.superpassword.NewPasswordVisibilityListener;
import app.ui.settings.superpassword.OldPasswordVisibilityListener;
import app.ui.settings.superpassword.SuperPasswordBackListener;
import app.ui.settings.superpassword.SuperPasswordDismissDialogListener;
import app.ui.settings.superpassword.SuperPasswordHelpListener;
import app.ui.settings.superpassword.SuperPasswordResetListener;
import app.ui.settings.superpassword.SuperPasswordSaveListener;
import app.ui.settings.superpassword.SuperPasswordTimeoutRunnable;
import app.ui.settings.superpassword.SuperPasswordValidator;

/**
 * Sets or changes the super password, the recovery password of the lock. Changing it asks for the
 * current one first; RESULT_OK tells the caller a valid password was saved.
 */
public class SuperPasswordActivity extends ViewModelActivity<SuperPasswordValidator> {
    /** What a super password is for. */
    public Dialog dialog;
    /**
     * Created in setupViews and unregistered in onDestroy. onDestroy does not check it for null,
     * so setupViews must have run first.
     */
    public ActivityWatcher activityWatcher;

    @Override
    public Class<SuperPasswordValidator> getViewModelClass() {
        return SuperPasswordValidator.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_super_password;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new SuperPasswordBackListener(this));
        findViewById(R.id.clRoot).setOnClickListener(new SuperPasswordResetListener(this));
        findViewById(R.id.imageOldSuperPasswordShow).setOnClickListener(new OldPasswordVisibilityListener(this));
        findViewById(R.id.imageNewSuperPasswordShow).setOnClickListener(new NewPasswordVisibilityListener(this));
        findViewById(R.id.imageConfirmSuperPasswordShow).setOnClickListener(new ConfirmPasswordVisibilityListener(this));
        findViewById(R.id.imageHelp).setOnClickListener(new SuperPasswordHelpListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SuperPasswordSaveListener(this));
        activityWatcher = new ActivityWatcher(this);
        // post queues the runnable on the main thread, so it runs after setupViews has returned
        // and not during setup.
        findViewById(R.id.clRoot).post(new SuperPasswordTimeoutRunnable(this));

        // The help dialog is built once here and kept in the public field, so the listeners that
        // get this activity all reach the same instance.
        View help = LayoutInflater.from(this).inflate(R.layout.dialog_super_password_help, null, false);
        help.findViewById(R.id.btnOkHelp).setOnClickListener(new SuperPasswordDismissDialogListener(this));
        dialog = new AlertDialog.Builder(this).setView(help).create();
    }

    @Override
    public void onViewModelReady() {
        // With no super password yet there is nothing to confirm first.
        if (TextUtils.isEmpty(getViewModel().preferences.getSuperPassword())) {
            findViewById(R.id.llOldSuperPassword).setVisibility(View.GONE);
        }
    }

    /**
     * Hides the soft keyboard from whichever view has focus, then clears that focus. It does
     * nothing when no view is focused.
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    @Override
    protected void onDestroy() {
        // Called without a null check: setupViews must have created the watcher.
        activityWatcher.unregister();
        // The null check covers the case where setupViews never got as far as building the dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
