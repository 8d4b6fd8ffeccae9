/*
 * Keeps the vault tab's state across view recreation: the preferences that the fragment writes to
 * on each tap, and the results LiveData that VaultCountTask posts to and VaultCountObserver reads,
 * empty until the first post.
 */
package app.vault.tabs;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import com.locker.app.model.VaultUpdate;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalViewModel extends ViewModelWithDisposables {
    public final AppLockerPreferences preferences;
    public final MutableLiveData<VaultUpdate> results;

    public PersonalViewModel(AppLockerPreferences appLockerPreferences) {
        super();
        Intrinsics.checkNotNullParameter(appLockerPreferences, "appLockerPreferences");
        this.preferences = appLockerPreferences;
        this.results = new MutableLiveData<>();
    }
}
