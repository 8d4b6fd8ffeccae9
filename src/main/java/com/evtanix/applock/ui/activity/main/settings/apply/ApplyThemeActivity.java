/*
 * Previews a theme and then downloads or applies it. setupViews reads the ThemeModel, shows its
 * background, shows the pattern view only for type 1, and builds the download dialog and a loading
 * dialog. onViewModelReady attaches an observer to each bitmap LiveData of the presenter and fills
 * in the dot images of a bundled pattern theme. downloadTheme checks the network on its own
 * thread, then on the UI thread starts one Glide request per image, and each listener hands its
 * bitmap to the presenter. Success ends through onThemeApplied with RESULT_OK, and onApplyFailed
 * reports only the first failure.
 */
package com.evtanix.applock.ui.activity.main.settings.apply;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.applock.ui.settings.email.bitmap.ApplyThemeButtonListener;
import app.applock.ui.settings.email.bitmap.ApplyThemeConfirmListener;
import app.applock.ui.settings.email.bitmap.ApplyThemeFailedRunnable;
import app.applock.ui.settings.email.bitmap.ApplyThemePresenter;
import app.applock.ui.settings.email.bitmap.BackgroundImageObserver;
import app.applock.ui.settings.email.bitmap.BackgroundLoadListener;
import app.applock.ui.settings.email.bitmap.CloseDialogListener;
import app.applock.ui.settings.email.bitmap.LockScreenLoadListener;
import app.applock.ui.settings.email.bitmap.NetworkErrorRunnable;
import app.applock.ui.settings.email.bitmap.PinBitmapsObserver;
import app.applock.ui.settings.email.bitmap.PreviewBitmapObserver;
import app.applock.ui.settings.email.bitmap.PreviewLoadListener;
import app.applock.ui.settings.email.bitmap.SelectedPatternBitmapObserver;
import app.applock.ui.settings.email.bitmap.SelectedThemeImageObserver;
import app.applock.ui.settings.email.bitmap.ThemeCoverLoadListener;
import app.applock.ui.settings.email.bitmap.ThumbnailBitmapListener;
import app.applock.ui.settings.email.bitmap.ThumbnailImageObserver;
import app.applock.ui.settings.email.bitmap.UnselectedPatternBitmapObserver;
import app.applock.ui.settings.email.bitmap.WallpaperFailedRunnable;
import app.config.network.ImageLoadListener;
import app.config.network.NetworkChecker;
import app.lock.newpattern.presenter.ButtonLoadListener;
import app.model.ThemeModel;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * Shows a theme (EXTRA_DATA) before it is applied: the pattern dots for a pattern theme, else the
 * thumbnail. Apply sets it on the lock screen; a theme of the other lock kind first asks for a new
 * lock of that kind (CreateNewPatternActivity, request 1993). RESULT_OK when applied.
 */
public class ApplyThemeActivity extends ViewModelActivity<ApplyThemePresenter> {
    public static final int REQUEST_CODE = 2007;
    public ThemeModel mThemeModel;
    /** Downloads a theme that is not on the device yet (also held as mApplyDialog). */
    public Dialog downloadDialog;
    /**
     * This is the same dialog object as downloadDialog.
     */
    public AppCompatDialog mApplyDialog;
    /** Shown while a theme downloads (also held as mLoadingDialog). */
    public Dialog loadingDialog;
    /**
     * This is the same dialog object as loadingDialog.
     */
    public Dialog mLoadingDialog;
    /** A download failed: the failure is told once. */
    private boolean loadFailed;

    public ApplyThemePresenter getPresenter() {
        return getViewModel();
    }

    /**
     * These static forms give code holding only the activity its presenter and a way to close the
     * loading dialog.
     */
    public static ApplyThemePresenter presenterOf(ApplyThemeActivity activity) {
        return activity.getViewModel();
    }

    public static void dismissLoading(ApplyThemeActivity activity) {
        activity.loadingDialog.dismiss();
    }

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
        // The extra must be present, because mThemeModel is used unchecked from here on.
        mThemeModel = (ThemeModel) getIntent().getSerializableExtra("EXTRA_DATA");
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        ImageView background = findViewById(R.id.imageBackground);
        // A bundled theme shows its background resource, except type 2, which shows its thumbnail;
        // otherwise a downloaded background is read from its file path; with neither, the layout's
        // image stays.
        if (mThemeModel.backgroundResId != 0) {
            background.setImageResource(mThemeModel.type == 2 ? mThemeModel.thumbnailResId : mThemeModel.backgroundResId);
        } else if (!mThemeModel.backgroundDownload.isEmpty()) {
            background.setImageDrawable(Drawable.createFromPath(mThemeModel.backgroundDownload));
        }
        findViewById(R.id.patternLockView).setVisibility(mThemeModel.type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnApply).setOnClickListener(new ApplyThemeConfirmListener(this));
        View download = LayoutInflater.from(this).inflate(R.layout.dialog_download_theme, null, false);
        download.findViewById(R.id.btnCancelDownload).setOnClickListener(new CloseDialogListener(this));
        download.findViewById(R.id.btnDownload).setOnClickListener(new ApplyThemeButtonListener(this));
        mApplyDialog = new AlertDialog.Builder(this).setView(download).create();
        downloadDialog = mApplyDialog;
        View loading = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null, false);
        // Not cancelable, so back and outside taps can not close it during a download; it closes
        // through dismissLoading or the type 3 failure path.
        loadingDialog = new AlertDialog.Builder(this).setView(loading).setCancelable(false).create();
        mLoadingDialog = loadingDialog;
    }

    @Override
    public void onViewModelReady() {
        getViewModel().selectedBitmap.observe(this, new SelectedPatternBitmapObserver(this));
        getViewModel().unselectedBitmap.observe(this, new UnselectedPatternBitmapObserver(this));
        getViewModel().backgroundBitmap.observe(this, new BackgroundImageObserver(this));
        getViewModel().thumbnailBitmap.observe(this, new ThumbnailImageObserver(this));
        // Cover and thumbnail bitmaps are handled by the same observer class.
        getViewModel().coverBitmap.observe(this, new ThumbnailImageObserver(this));
        getViewModel().lockScreenBitmap.observe(this, new SelectedThemeImageObserver(this));
        getViewModel().previewBitmap.observe(this, new PreviewBitmapObserver(this));
        getViewModel().pinBitmaps.observe(this, new PinBitmapsObserver(this));
        // Only a bundled pattern theme, with a non-zero selectedResId, gets its dots decoded here;
        // a downloaded one gets them through the Glide listeners.
        if (mThemeModel.type == 1 && mThemeModel.selectedResId != 0) {
            getViewModel().selectedBitmap.setValue(BitmapFactory.decodeResource(getResources(), mThemeModel.selectedResId));
            getViewModel().unselectedBitmap.setValue(BitmapFactory.decodeResource(getResources(), mThemeModel.unselectedResId));
        }
        if (mThemeModel.type == 1) {
            ViewUtils.showPatternTheme(findViewById(R.id.patternLockView), mThemeModel);
        }
    }

    public void onThemeApplied() {
        setResult(RESULT_OK);
        finish();
    }

    public void onApplySucceeded() {
        // Ends the same way as a lock set through request 1993.
        onThemeApplied();
    }

    /**
     * Downloads the theme's images when the device is online (else the network message): one load
     * per image its type needs, each posted to the presenter, whose observers save it to a file.
     */
    public void downloadTheme() {
        new Thread(new NetworkChecker(this, new ImageLoadListener() {
            @Override
            public void onLoadCompleted() {
                // Both callbacks arrive on the checker's thread and move to the UI thread, where
                // the dialog is shown.
                runOnUiThread(() -> loadImages());
            }

            @Override
            public void onCannotLoad() {
                runOnUiThread(new NetworkErrorRunnable(ApplyThemeActivity.this));
            }
        })).start();
    }

    private void loadImages() {
        loadingDialog.show();
        ApplyThemePresenter presenter = getPresenter();
        RequestManager glide = Glide.with(this);
        // submit() starts a load with no target view, so each result reaches the presenter only
        // through its listener.
        glide.asBitmap().load(mThemeModel.backgroundUrl).listener(new BackgroundLoadListener(presenter)).submit();
        // Type 3 sends its thumbnail image on as a cover, and every other type sends it as a
        // thumbnail.
        glide.asBitmap().load(mThemeModel.thumbnailUrl).listener(mThemeModel.type == 3
                ? new ThemeCoverLoadListener(presenter) : new ThumbnailBitmapListener(presenter)).submit();
        if (mThemeModel.type == 1) {
            glide.asBitmap().load(mThemeModel.selectedUrl).listener(new LockScreenLoadListener(presenter)).submit();
            glide.asBitmap().load(mThemeModel.unselectedUrl).listener(new PreviewLoadListener(presenter)).submit();
        } else if (mThemeModel.type == 2) {
            List<String> urls = mThemeModel.buttonUrlList;
            // One null slot per URL lets each listener store its button at its own index, whatever
            // order the loads end in, and all listeners share one IntRef; for example, 10 URLs
            // give 10 slots and 10 requests with indexes 0 to 9.
            List<Bitmap> keys = new ArrayList<>(Collections.nCopies(urls.size(), (Bitmap) null));
            Ref.IntRef loaded = new Ref.IntRef();
            for (int i = 0; i < urls.size(); i++) {
                glide.asBitmap().load(urls.get(i)).listener(new ButtonLoadListener(presenter, loaded, keys, i, urls)).submit();
            }
        }
    }

    /** An image did not load: nothing is applied. */
    public void onThemeLoadFailed() {
        onApplyFailed();
    }

    public void onApplyFailed() {
        // Several requests can fail during one download, and only the first failure is reported.
        if (loadFailed) {
            return;
        }
        loadFailed = true;
        // Type 3 also closes the loading dialog and the screen after its message, posted in that
        // order; other types only show their message and stay open.
        if (mThemeModel.type == 3) {
            runOnUiThread(new WallpaperFailedRunnable(this));
            runOnUiThread(() -> {
                loadingDialog.dismiss();
                finish();
            });
        } else {
            runOnUiThread(new ApplyThemeFailedRunnable(this));
        }
    }

    /** The new lock was set with this theme. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the new-lock screen, leaves this screen open.
        if (requestCode == 1993 && resultCode == RESULT_OK) {
            onThemeApplied();
        }
    }
}
