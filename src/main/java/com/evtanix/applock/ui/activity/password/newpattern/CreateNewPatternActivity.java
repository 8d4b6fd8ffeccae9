/*
 * Sets a new lock of the theme's kind and then applies the theme, reusing ChangePasswordActivity's
 * entry views with its pattern and PIN switches hidden. A confirmed pattern goes through
 * navigateToNext and PatternSaveRunnable back out as patternLiveData, while a PIN arrives through
 * the pad's onSuccess, and both end in saveLockAndTheme. That method starts the saving dialog,
 * writes the lock on BackgroundExecutor, and either applies the theme at once or fetches its
 * images, recording each saved path on theme until themeFileCallback sees the set complete.
 * onViewModelReady reads theme, so setupViews must have set it first.
 */
package com.evtanix.applock.ui.activity.password.newpattern;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.changepassword.ChangePasswordActivity;
import com.midador.pinlock.PinLockView;

import app.concurrent.BackgroundExecutor;
import app.config.network.NetworkChecker;
import app.lock.core.media.loader.AlbumLoader;
import app.lock.newpattern.presenter.BackgroundImageObserver;
import app.lock.newpattern.presenter.DismissDialogRunnable;
import app.lock.newpattern.presenter.PatternBitmapObserver;
import app.lock.newpattern.presenter.PatternImageLoader;
import app.lock.newpattern.presenter.PatternSaveRunnable;
import app.lock.newpattern.presenter.PatternStateObserver;
import app.lock.newpattern.presenter.PatternViewModel;
import app.lock.newpattern.presenter.SelectedImageObserver;
import app.lock.newpattern.presenter.ThemeFailureRunnable;
import app.lock.newpattern.presenter.UnselectedImageObserver;
import app.lock.ui.first.pattern.PatternSetupViewModel;
import app.lock.util.ToastUtils;
import app.model.ThemeModel;
import app.pinlock.listener.PinListener;

import java.util.function.Consumer;

/**
 * A theme (EXTRA_DATA) of the other lock kind was chosen: a new lock of the theme's kind (a
 * pattern for type 1, a PIN for type 2) is set, then the theme is applied. RESULT_OK when done.
 */
public class CreateNewPatternActivity extends ChangePasswordActivity {
    public static final int REQUEST_CODE = 1993;
    /**
     * Read from EXTRA_DATA in setupViews; the saved image paths are written into it, and
     * applyTheme and saveTheme receive this same object.
     */
    public ThemeModel theme;
    /**
     * Fades tvMessage's text from #FFE53935 to white over 800 ms.
     */
    public ObjectAnimator colorAnimator;
    /** While the saving dialog shows, the step texts stay as they are. */
    public boolean isDialogShowing;
    /**
     * Not cancelable; the loadingState observer shows it, and DismissDialogRunnable or onDestroy
     * take it down.
     */
    public Dialog loadingDialog;
    /**
     * Null until onViewModelReady, so startSaving and finishSaving need that call to have
     * happened.
     */
    private PatternViewModel patternViewModel;

    /**
     * Static accessor that hands the private view model to code outside the class.
     */
    public static PatternViewModel getViewModel(CreateNewPatternActivity activity) {
        return activity.patternViewModel;
    }

    /** The saving dialog shows until the lock and the theme are saved. */
    public static void startSaving(CreateNewPatternActivity activity) {
        activity.patternViewModel.loadingState.start();
    }

    /** The theme goes on the lock screen; then the screen closes, or tells the failure. */
    public static void finishSaving(CreateNewPatternActivity activity) {
        // A false result posts the failure runnable and returns, skipping the dismiss, the result
        // and the finish below.
        if (!activity.patternViewModel.applyTheme(activity.theme)) {
            activity.runOnUiThread(new ThemeFailureRunnable(activity));
            return;
        }
        // Posted to the UI thread because finishSaving is reached from BackgroundExecutor tasks
        // and from image-save callbacks.
        activity.runOnUiThread(() -> {
            new DismissDialogRunnable(activity).run();
            // Cleared so the step texts can change again.
            activity.isDialogShowing = false;
            ToastUtils.show(activity, R.string.msg_theme_has_been_changed, 4);
            activity.setResult(RESULT_OK);
            activity.finish();
        });
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // A missing extra leaves theme null, and the type check two lines down then throws.
        theme = (ThemeModel) getIntent().getSerializableExtra("EXTRA_DATA");
        // With both switches hidden, the user can only set the kind of lock the theme needs.
        findViewById(R.id.tvUsePattern).setVisibility(View.GONE);
        findViewById(R.id.tvUsePin).setVisibility(View.GONE);
        findViewById(R.id.llSteps).setVisibility(theme.type == 1 ? View.VISIBLE : View.GONE);
        // Reset clears the pattern drawn so far on the setup view model.
        findViewById(R.id.tvReset).setOnClickListener(v -> getViewModel().resetPattern());
        colorAnimator = ObjectAnimator.ofArgb(findViewById(R.id.tvMessage), "textColor", Color.parseColor("#FFE53935"), Color.WHITE);
        colorAnimator.setDuration(800);
        View loading = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null, false);
        // setCancelable(false) keeps Back from closing the dialog while the lock and theme are
        // being saved.
        loadingDialog = new AlertDialog.Builder(this).setView(loading).setCancelable(false).create();
        ((PinLockView) findViewById(R.id.pinLock)).pinListener = new PinListener() {
            @Override
            public void onSuccess(String encodedCode) {
                // The encoded PIN becomes the stored lock; the pattern path instead empties the
                // PIN.
                saveLockAndTheme(() -> getViewModel().appLockerPreferences.setPin(encodedCode));
            }

            @Override
            public void onFailure() {
                ((PinLockView) findViewById(R.id.pinLock)).reset();
            }
        };
        // Type 1 shows the pattern grid; any other type shows the PIN pad.
        showPattern(theme.type == 1);
    }

    /** The pattern presenter: its observer steps the pattern, then the pattern is saved. */
    @Override
    public void onViewModelReady() {
        patternViewModel = new ViewModelProvider(this, viewModelFactory).get(PatternViewModel.class);
        getViewModel().viewState.observe(this, new PatternStateObserver(this));
        // Each pattern emitted empties the stored PIN and inserts the pattern, so a pattern lock
        // replaces a PIN lock; this runs on the executor inside saveLockAndTheme.
        patternViewModel.patternLiveData.observe(this, pattern -> saveLockAndTheme(() -> {
            PatternSetupViewModel viewModel = getViewModel();
            viewModel.appLockerPreferences.setPin("");
            viewModel.patternDao.insert(pattern);
        }));
        // Only true shows the dialog; false just clears the flag, since hiding goes through
        // DismissDialogRunnable.
        patternViewModel.loadingState.observe(this, loading -> {
            isDialogShowing = loading;
            if (loading) {
                loadingDialog.show();
            }
        });
        patternViewModel.selectedBitmap.observe(this, new PatternBitmapObserver(this));
        patternViewModel.backgroundBitmap.observe(this, new BackgroundImageObserver(this));
        patternViewModel.lockScreenBitmap.observe(this, new SelectedImageObserver(this));
        patternViewModel.previewBitmap.observe(this, new UnselectedImageObserver(this));
        // Saved as "thumbnail_" plus the theme id, and the path goes into thumbnailDownload.
        patternViewModel.thumbnailBitmap.observe(this, bitmap -> saveThemeImage(bitmap, "thumbnail_", path -> theme.thumbnailDownload = path));
        // Each key image is saved as "pin_<i>_<id>", and every path is appended with a trailing
        // comma; for three keys the list becomes "a,b,c,". It is stored when the callback for the
        // last index runs. An empty list saves nothing and leaves buttonDownloadList unchanged.
        patternViewModel.pinBitmaps.observe(this, keys -> {
            StringBuilder paths = new StringBuilder();
            for (int i = 0; i < keys.size(); i++) {
                // Fixed copy of i for the lambda, which tests it against the last index.
                int key = i;
                saveThemeImage(keys.get(i), "pin_" + i + "_", path -> {
                    paths.append(path).append(',');
                    if (key == keys.size() - 1) {
                        theme.buttonDownloadList = paths.toString();
                    }
                });
            }
        });
        // A built-in selected image is decoded and fed into selectedBitmap, so it reaches the same
        // observer as the other bitmaps.
        if (theme.selectedResId != 0) {
            patternViewModel.selectedBitmap.setValue(BitmapFactory.decodeResource(getResources(), theme.selectedResId));
        }
    }

    /** The pattern was confirmed: PatternSaveRunnable hands it to the view model. */
    public void navigateToNext() {
        // The drawn points are handed off on the background executor, not the UI thread.
        BackgroundExecutor.EXECUTOR.submit(new PatternSaveRunnable(getViewModel().patternPoints, patternViewModel));
    }

    /**
     * The new lock is saved, then the theme is applied; a theme that is only addresses is first
     * downloaded (when online) through PatternImageLoader, and its saved images complete it.
     */
    private void saveLockAndTheme(Runnable saveLock) {
        // The dialog starts before the background work, so the user cannot act while the lock is
        // written.
        startSaving(this);
        BackgroundExecutor.EXECUTOR.submit(() -> {
            saveLock.run();
            // A zero background resource with no background path means the theme has no local
            // images yet. In that case NetworkChecker runs PatternImageLoader; otherwise the theme
            // is applied straight away.
            if (theme.backgroundResId == 0 && TextUtils.isEmpty(theme.backgroundDownload)) {
                new NetworkChecker(this, new PatternImageLoader(theme, this)).run();
            } else {
                finishSaving(this);
            }
        });
    }

    /** Saves a downloaded image of the theme; its path is recorded, and the set completes the theme. */
    public AlbumLoader.ImageCallback themeFileCallback(Consumer<String> record) {
        return new AlbumLoader.ImageCallback() {
            @Override
            public void onPathReady(String path) {
                record.accept(path);
                // Every theme needs background and thumbnail paths. Type 2 also needs the key
                // list; any other type needs the selected and unselected images. For example, a
                // type 2 theme with a background and thumbnail but an empty buttonDownloadList
                // waits for the next callback.
                boolean complete = !TextUtils.isEmpty(theme.backgroundDownload) && !TextUtils.isEmpty(theme.thumbnailDownload)
                        && (theme.type == 2 ? !TextUtils.isEmpty(theme.buttonDownloadList)
                        : !TextUtils.isEmpty(theme.selectedDownload) && !TextUtils.isEmpty(theme.unselectedDownload));
                if (complete) {
                    // The completed theme is stored before finishSaving applies it.
                    patternViewModel.saveTheme(theme);
                    finishSaving(CreateNewPatternActivity.this);
                }
            }

            @Override
            public void onError() {
                // A failed image save reports the same failure as a failed theme apply.
                showImageError();
            }
        };
    }

    private void saveThemeImage(Bitmap bitmap, String name, Consumer<String> record) {
        // A null bitmap is reported as a failure and not saved.
        if (bitmap == null) {
            showImageError();
        } else {
            // The file name is the prefix plus the theme id, so "thumbnail_" with id 7 gives
            // "thumbnail_7".
            AlbumLoader.saveBitmap(this, theme.type, theme.id, bitmap, name + theme.id, themeFileCallback(record));
        }
    }

    public void showImageError() {
        // Posted, because callers may be on background threads.
        runOnUiThread(new ThemeFailureRunnable(this));
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog's window does not outlive the activity.
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
