/*
 * ViewModel that holds three observable lists for the selection screen: albums, file items and
 * selected file items. Each has no value until something posts to it.
 */
package app.ui.selected;

import androidx.lifecycle.MutableLiveData;

import app.lock.core.model.Album;
import app.lock.core.model.FileItem;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import java.util.List;

public final class SelectedViewModel extends ViewModelWithDisposables {
  public final MutableLiveData<List<Album>> albums = new MutableLiveData<>();
  public final MutableLiveData<List<FileItem>> items = new MutableLiveData<>();
  public final MutableLiveData<List<FileItem>> selectedItems = new MutableLiveData<>();
}
