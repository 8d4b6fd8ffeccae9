package app.vault.tabs;

import c.p.r;

import com.locker.app.config.preferences.AppLockerPreferences;
import com.locker.app.model.VaultUpdate;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import i.l.b.j_2;

/**
 * Holds the latest vault counts for PersonalFragment. VaultCountTask writes results and
 * VaultCountObserver reads them.
 */
public final class PersonalViewModel extends ViewModelWithDisposables {
    public final AppLockerPreferences preferences;
    public final r<VaultUpdate> results;

    public PersonalViewModel(AppLockerPreferences appLockerPreferences) {
        super();
        j_2.e(appLockerPreferences, "appLockerPreferences");
        this.preferences = appLockerPreferences;
        this.results = new r<>();
    }
}
