package com.evtanix.applock.ui.activity.password.newpattern;

import android.view.View;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;

import app.concurrent.BackgroundExecutor;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.model.ThemeModel;

/**
 * A theme (EXTRA_DATA) of the other lock kind was chosen: a new lock of the theme's kind (a
 * pattern for type 1, a PIN for type 2) is set, then the theme is applied. RESULT_OK when done.
 */
public class CreateNewPatternActivity extends ChangePasswordActivity {
    public ThemeModel themeModel;

    @Override
    public void setupViews() {
        super.setupViews();
        themeModel = (ThemeModel) getIntent().getSerializableExtra("EXTRA_DATA");
        findViewById(R.id.tvUsePattern).setVisibility(View.GONE);
        findViewById(R.id.tvUsePin).setVisibility(View.GONE);
        showPattern(themeModel.type == 1);
    }

    /** The theme is applied after the lock's default theme is written, so it stays. */
    @Override
    protected void saveInBackground(Runnable save) {
        PatternSetupViewModel viewModel = getViewModel2();
        BackgroundExecutor.EXECUTOR.submit(() -> {
            save.run();
            viewModel.appLockHelper.updateDefaultTheme(themeModel);
        });
    }
}
