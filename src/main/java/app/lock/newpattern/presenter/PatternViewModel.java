package app.lock.newpattern.presenter;


import androidx.lifecycle.MutableLiveData;

import app.applock.ui.settings.email.bitmap.ApplyThemePresenter;
import app.config.preferences.AppLockerPreferences;
import app.core.applock.utils.HashUtils;
import app.data.db.pattern.PatternListWrapper;
import app.database.DatabaseHelper;
import app.model.ThemeModel;

/**
 * The new lock set for a theme of the other lock kind (CreateNewPatternActivity): the confirmed
 * pattern and the saving state; the theme's images, their download and the theme's storage are
 * the ApplyThemePresenter's, shared with the apply screen.
 */
public final class PatternViewModel extends ApplyThemePresenter {
    /** The confirmed pattern, posted by PatternSaveRunnable to be saved. */
    public final MutableLiveData<PatternListWrapper> patternLiveData = new MutableLiveData<>();
    /** True while the new lock and the theme are being saved. */
    public final LoadingState loadingState = new LoadingState();

    public PatternViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper) {
        super(appLockerPreferences, appLockHelper);
    }

    /** A stored theme with these images (https addresses are stored encoded), or null. */
    public ThemeModel findCachedTheme(String backgroundUrl, String thumbnailUrl) {
        return themeRepository.getThemeByUrls(stored(backgroundUrl), stored(thumbnailUrl));
    }

    private static String stored(String url) {
        return url != null && url.startsWith("https://") ? HashUtils.encode(url) : url;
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
