/*
 * Application-scoped view model that holds a CompositeDisposable and disposes it in onCleared,
 * ending every subscription added to it.
 */
package app.ui.base.viewmodel;

import io.reactivex.disposables.CompositeDisposable;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public class AppAndroidViewModel extends androidx.lifecycle.AndroidViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();

    public AppAndroidViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Subclasses that override onCleared() should still call this, so that disposables.dispose() runs.
     */
    @Override
    public void onCleared() {
        // After dispose, any disposable later added to this container is disposed at once rather
        // than kept.
        disposables.dispose();
    }
}
