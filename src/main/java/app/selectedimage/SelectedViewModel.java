/*
 * Holds three LiveData lists for the selected-image screen: albums, plus two FileItem lists named
 * mediaItems and selectedItems. None is given an initial value, so each starts out holding null.
 */
package app.selectedimage;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import androidx.lifecycle.MutableLiveData;

import app.lock.core.model.Album;
import app.lock.core.model.FileItem;

import java.util.List;

public final class SelectedViewModel extends ViewModelWithDisposables {
    public final MutableLiveData<List<Album>> albums = new MutableLiveData<>();
    public final MutableLiveData<List<FileItem>> mediaItems = new MutableLiveData<>();
    public final MutableLiveData<List<FileItem>> selectedItems = new MutableLiveData<>();
}
