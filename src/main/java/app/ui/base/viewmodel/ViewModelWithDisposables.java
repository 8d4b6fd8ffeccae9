package app.ui.base.viewmodel;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModel;

public class ViewModelWithDisposables extends ViewModel {

    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Subclasses that override onCleared() should call super, or disposables.dispose() never runs.
     */
    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
