/*
 * Holds the pattern screen's state: the theme list and refresh flag as LiveData, plus the database
 * helper and preferences the fragment uses. Construction schedules the first load, which unlike
 * PatternLoader calls deleteThemesWithMissingFiles before reading the type 1 themes. Later
 * refreshes from the fragment use PatternLoader and skip that call.
 */
package app.ui.pattern;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class PatternViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper lockHelper;
    public final AppLockerPreferences preferences;
    public final MutableLiveData<List<ThemeModel>> themes = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();

    public PatternViewModel(AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper) {
        this.preferences = appLockerPreferences;
        this.lockHelper = appLockHelper;
        // The first load prepares the helper before reading the pattern themes.
        ViewUtils.execute(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // This call has to finish first, so the list posted next is read after it on the
                // same task.
                PatternViewModel.this.lockHelper.deleteThemesWithMissingFiles();
                PatternViewModel viewModel = PatternViewModel.this;
                // postValue hands the list over whatever thread the task runs on, and LiveData
                // keeps it for observers that attach later.
                viewModel.themes.postValue(viewModel.lockHelper.getThemesByType(1));
                return Unit.INSTANCE;
            }
        });
    }
}
