/*
 * The constructor starts loading the photos on the io scheduler through PhotosLoader.
 * PhotosLoadedConsumer receives the result and ErrorLogConsumer receives any error, and the
 * subscription is added to disposables. removePhoto later edits the state that was loaded, and the
 * switch writes the preference that AppLockerPreferences.isIntruderEnabled reads.
 */
package app.intruder.model;

import androidx.lifecycle.MutableLiveData;

import app.config.preferences.AppLockerPreferences;
import app.config.storage.StorageManager;
import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;

/** The intruder photos (newest first) with their records, and the intruder switch. */
public final class IntrudersViewModel extends ViewModelWithDisposables {
    public final StorageManager fileManager;
    public final AppLockerPreferences preferences;
    public final DatabaseHelper appLockHelper;
    public final MutableLiveData<IntrudersViewState> viewStateLiveData = new MutableLiveData<>();

    public IntrudersViewModel(StorageManager storageManager, AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper, AppLockerPreferences secondaryPreferences) {
        this.fileManager = storageManager;
        this.preferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
        // There is no observeOn, so the consumer runs on an io thread, and the LiveData stays
        // empty until loading ends.
        disposables.add(Single.create(new PhotosLoader(this)).subscribeOn(Schedulers.io())
                .subscribe(new PhotosLoadedConsumer(this), ErrorLogConsumer.INSTANCE));
    }

    /** Whether a photo is taken after wrong unlock attempts. */
    public void setIntruderPhotoEnabled(boolean enabled) {
        // apply updates memory at once and writes to disk later.
        preferences.sharedPreferences.edit().putBoolean(AppLockerPreferences.KEY_INTRUDER_ENABLE, enabled).apply();
    }

    /** A photo was deleted: it leaves the list. */
    public void removePhoto(String path) {
        IntrudersViewState state = viewStateLiveData.getValue();
        // Before the photos have loaded there is no state, and the call does nothing.
        if (state == null) {
            return;
        }
        // Removal through the iterator drops every item with that path without a concurrent
        // modification error.
        for (Iterator<IntrudersPhotoItemViewState> it = state.photoItems.iterator(); it.hasNext(); ) {
            if (it.next().path.equals(path)) {
                it.remove();
            }
        }
        // The same state object is set again so that observers learn of the change; setValue must
        // be called on the main thread.
        viewStateLiveData.setValue(state);
    }
}
