package app.lock.newpattern.presenter;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.db.pattern.PatternListWrapper;
import app.database.DatabaseHelper;
import app.model.ThemeModel;

/**
 * The new lock set for a theme of the other lock kind (CreateNewPatternActivity): the confirmed
 * pattern, the saving state, the theme's selected dot for the preview, and the theme's storage.
 */
public final class PatternViewModel extends ViewModel {
    public final DatabaseHelper appLockHelper;
    /** The confirmed pattern, posted by PatternSaveRunnable to be saved. */
    public final MutableLiveData<PatternListWrapper> patternLiveData = new MutableLiveData<>();
    /** True while the new lock and the theme are being saved. */
    public final LoadingState loadingState = new LoadingState();
    /** The theme's selected dot, shown on the pattern being drawn. */
    public final MutableLiveData<Bitmap> selectedBitmap = new MutableLiveData<>();

    public PatternViewModel(DatabaseHelper appLockHelper) {
        this.appLockHelper = appLockHelper;
    }

    /** A downloaded copy of the theme, stored with its files' paths. */
    public boolean saveTheme(ThemeModel theme) {
        return appLockHelper.saveTheme(theme);
    }

    /** The theme goes on the lock screen (theme row 1). */
    public boolean applyTheme(ThemeModel theme) {
        return appLockHelper.updateDefaultTheme(theme);
    }

    public static final class LoadingState extends MutableLiveData<Boolean> {
        public void start() {
            postValue(true);
        }

        public void stop() {
            postValue(false);
        }
    }

    /** In this order: CreateNewPatternViewState and the step observers switch on the ordinals. */
    public enum PatternEvent {
        /** Draw the pattern. */
        INITIALIZE,
        /** Drawn once; draw it again to confirm. */
        FIRST_COMPLETED,
        /** Confirmed with the same pattern. */
        SECOND_COMPLETED,
        /** The confirmation differs from the first pattern. */
        ERROR,
        /** The first pattern joins fewer than MIN_DOTS dots. */
        FIRST_TOO_SHORT,
        /** The confirmation joins fewer than MIN_DOTS dots. */
        SECOND_TOO_SHORT;

        public static final int MIN_DOTS = 4;
    }
}
