package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;

/** Applies a chosen theme or wallpaper to the lock screen (theme row 1); holds the preview dots. */
public final class ApplyThemePresenter extends ViewModelWithDisposables {
    public final AppLockerPreferences appLockerPreferences;
    public final DatabaseHelper themeRepository;
    public final MutableLiveData<Bitmap> selectedBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> unselectedBitmap = new MutableLiveData<>();

    public ApplyThemePresenter(AppLockerPreferences appLockerPreferences, DatabaseHelper themeRepository) {
        this.appLockerPreferences = appLockerPreferences;
        this.themeRepository = themeRepository;
    }

    /** The lock is a pattern (not a PIN), so pattern themes fit it. */
    public boolean isPatternLock() {
        return !appLockerPreferences.hasPin();
    }

    public void applyTheme(ThemeModel themeModel) {
        themeRepository.updateDefaultTheme(themeModel);
    }

    /** Only the lock screen's background changes: a drawable, or else a picture file. */
    public void changeLockWallpaper(int resId, String url, String path) {
        themeRepository.updateBackground(resId, url, path);
    }
}
