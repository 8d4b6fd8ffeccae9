/*
 * Holds what the move screen observes: the DatabaseHelper that records moved paths, a done flag
 * and per-file ScanProgress. done is seeded with FALSE through postValue, and CompletionObserver
 * ignores that value.
 */
package app.move;

import app.database.DatabaseHelper;
import app.ui.base.viewmodel.ViewModelWithDisposables;

import androidx.lifecycle.MutableLiveData;

import app.lock.core.model.ScanProgress;

import kotlin.jvm.internal.Intrinsics;

public final class MoveViewModel extends ViewModelWithDisposables {
    public final DatabaseHelper appLockHelper;
    public final MutableLiveData<Boolean> done = new MutableLiveData<>();
    public final MutableLiveData<ScanProgress> progress = new MutableLiveData<>();

    public MoveViewModel(DatabaseHelper appLockHelper) {
        super();
        Intrinsics.checkNotNullParameter(appLockHelper, "appLockHelper");
        this.appLockHelper = appLockHelper;
        this.done.postValue(Boolean.FALSE);
    }
}
