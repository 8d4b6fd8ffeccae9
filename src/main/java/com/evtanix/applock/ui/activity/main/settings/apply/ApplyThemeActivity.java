package com.evtanix.applock.ui.activity.main.settings.apply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.applock.ui.settings.email.bitmap.ApplyThemeConfirmListener;
import app.applock.ui.settings.email.bitmap.ApplyThemePresenter;
import app.applock.ui.settings.email.bitmap.SelectedPatternBitmapObserver;
import app.applock.ui.settings.email.bitmap.UnselectedPatternBitmapObserver;
import app.model.ThemeModel;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

/**
 * Shows a theme (EXTRA_DATA) before it is applied: the pattern dots for a pattern theme, else the
 * thumbnail. Apply sets it on the lock screen; a theme of the other lock kind first asks for a new
 * lock of that kind (CreateNewPatternActivity, request 1993). RESULT_OK when applied.
 */
public class ApplyThemeActivity extends ViewModelActivity<ApplyThemePresenter> {
    public static final int REQUEST_CODE = 2007;
    public ThemeModel mThemeModel;
    /** Downloads a theme that is not on the device yet; the built-in catalogue needs none. */
    public Dialog downloadDialog;

    public static Intent newIntent(Context context) {
        return new Intent(context, ApplyThemeActivity.class);
    }

    @Override
    public Class<ApplyThemePresenter> getViewModelClass() {
        return ApplyThemePresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_apply_theme;
    }

    @Override
    public void setupViews() {
        mThemeModel = (ThemeModel) getIntent().getSerializableExtra("EXTRA_DATA");
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        ImageView background = findViewById(R.id.imageBackground);
        if (mThemeModel.backgroundResId != 0) {
            background.setImageResource(mThemeModel.type == 2 ? mThemeModel.thumbnailResId : mThemeModel.backgroundResId);
        } else if (!mThemeModel.backgroundDownload.isEmpty()) {
            background.setImageDrawable(Drawable.createFromPath(mThemeModel.backgroundDownload));
        }
        findViewById(R.id.patternLockView).setVisibility(mThemeModel.type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnApply).setOnClickListener(new ApplyThemeConfirmListener(this));
    }

    @Override
    public void onViewModelReady() {
        getViewModel2().selectedBitmap.observe(this, new SelectedPatternBitmapObserver(this));
        getViewModel2().unselectedBitmap.observe(this, new UnselectedPatternBitmapObserver(this));
        if (mThemeModel.type == 1 && mThemeModel.selectedResId != 0) {
            getViewModel2().selectedBitmap.setValue(BitmapFactory.decodeResource(getResources(), mThemeModel.selectedResId));
            getViewModel2().unselectedBitmap.setValue(BitmapFactory.decodeResource(getResources(), mThemeModel.unselectedResId));
        }
        if (mThemeModel.type == 1) {
            ViewUtils.showPatternTheme(findViewById(R.id.patternLockView), mThemeModel);
        }
    }

    public void onThemeApplied() {
        setResult(RESULT_OK);
        finish();
    }

    /** The new lock was set with this theme. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1993 && resultCode == RESULT_OK) {
            onThemeApplied();
        }
    }
}
