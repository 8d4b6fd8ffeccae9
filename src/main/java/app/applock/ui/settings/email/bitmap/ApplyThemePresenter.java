package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import java.util.List;

/**
 * Applies a chosen theme or wallpaper to the lock screen (theme row 1); holds the preview dots and
 * the images of a theme being downloaded, each posted by its Glide listener (null when it failed).
 */
public class ApplyThemePresenter extends ViewModelWithDisposables {
    public final AppLockerPreferences appLockerPreferences;
    public final DatabaseHelper themeRepository;
    public final MutableLiveData<Bitmap> selectedBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> unselectedBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> backgroundBitmap = new MutableLiveData<>();
    public final MutableLiveData<Bitmap> thumbnailBitmap = new MutableLiveData<>();
    /** A wallpaper theme's thumbnail. */
    public final MutableLiveData<Bitmap> coverBitmap = new MutableLiveData<>();
    /** A pattern theme's selected dot. */
    public final MutableLiveData<Bitmap> lockScreenBitmap = new MutableLiveData<>();
    /** A pattern theme's unselected dot. */
    public final MutableLiveData<Bitmap> previewBitmap = new MutableLiveData<>();
    /** A PIN theme's key images, 0 to 9 then delete, a null for each that failed. */
    public final MutableLiveData<List<Bitmap>> pinBitmaps = new MutableLiveData<>();

    public ApplyThemePresenter(AppLockerPreferences appLockerPreferences, DatabaseHelper themeRepository) {
        this.appLockerPreferences = appLockerPreferences;
        this.themeRepository = themeRepository;
    }

    /** The lock is a pattern (not a PIN), so pattern themes fit it. */
    public boolean isPatternLock() {
        return !appLockerPreferences.hasPin();
    }

    public boolean applyTheme(ThemeModel themeModel) {
        return themeRepository.updateDefaultTheme(themeModel);
    }

    /** Only the lock screen's background changes: a drawable, or else a picture file. */
    public void changeLockWallpaper(int resId, String url, String path) {
        themeRepository.updateBackground(resId, url, path);
    }

    /** A downloaded wallpaper: its file becomes the lock screen's background. */
    public void applyLockWallpaper(int resId, String url, String path) {
        themeRepository.updateBackground(resId, url, path);
    }

    /** A downloaded theme is stored with its files' paths. */
    public boolean saveTheme(ThemeModel themeModel) {
        return themeRepository.saveTheme(themeModel);
    }
}
