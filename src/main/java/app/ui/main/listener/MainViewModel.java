/*
 * Holds the home screen's plain values (rating counter, page index, permission-dialog flags and a
 * state number), which the screen writes through the setters and reads back as fields. On creation
 * it may start one background lookup for an intruder photo. IntruderPhotoSource produces the item
 * on the IO scheduler, BackupFileConsumer receives it and LogErrorConsumer takes any error. The
 * subscription goes into disposables, so it is cancelled together with the view model.
 */
package app.ui.main.listener;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.config.preferences.AppLockerPreferences;
import app.config.storage.StorageManager;
import app.data.AppDataProvider;
import app.database.DatabaseHelper;
import app.database.ConfigurationModel;
import app.intruder.model.IntrudersPhotoItemViewState;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * The home screen's state: rating and permission prompts, the page shown, the active group locks
 * and the newest intruder photo, offered once until the user checks it.
 */
public final class MainViewModel extends ViewModelWithDisposables {
    public final StorageManager storageManager;
    public final AppLockerPreferences preferences;
    public final DatabaseHelper database;
    public final AppDataProvider appDataProvider;
    public final MutableLiveData<IntrudersPhotoItemViewState> intruderEvent = new MutableLiveData<>();
    public int rateCounter;
    public int pageIndex;
    public boolean showPermissionDialog;
    public boolean permissionGranted;
    public int state;

    public MainViewModel(StorageManager storageManager, AppLockerPreferences preferences, DatabaseHelper database, AppDataProvider appDataProvider) {
        this.storageManager = storageManager;
        this.preferences = preferences;
        this.database = database;
        this.appDataProvider = appDataProvider;
        // The flag defaults to true when it was never saved, so a fresh install looks for a photo;
        // once false is stored, no lookup starts at all.
        if (preferences.sharedPreferences.getBoolean("KEY_SHOW_INTRUDER_DIALOG", true)) {
            // No observeOn is applied, so the consumer runs on an IO thread, and any LiveData it
            // updates has to go through postValue rather than setValue.
            disposables.add(Single.create(new IntruderPhotoSource(this)).subscribeOn(Schedulers.io())
                    .subscribe(new BackupFileConsumer(this), LogErrorConsumer.INSTANCE));
        }
    }

    public void setRateCounter(int rateCounter) {
        this.rateCounter = rateCounter;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setShowPermissionDialog(boolean showPermissionDialog) {
        this.showPermissionDialog = showPermissionDialog;
    }

    public void setPermissionGranted(boolean permissionGranted) {
        this.permissionGranted = permissionGranted;
    }

    /**
     * A bare int that is stored here without any check on its range or meaning.
     */
    public void updateState(int state) {
        this.state = state;
    }

    /** The group locks that are switched on, for their alarms. */
    public List<ConfigurationModel> getConfigurationActiveList() {
        return database.getActiveConfigurations();
    }
}
