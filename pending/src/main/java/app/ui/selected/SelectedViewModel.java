package app.ui.selected;

import c.p.r;

import app.lock.core.model.Album;
import app.lock.core.model.FileItem;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import java.util.List;

/**
 * The fields are final and created at construction, so each holder is never null.
 */
public final class SelectedViewModel extends ViewModelWithDisposables {
  public final r<List<Album>> albums = new r<>();
  public final r<List<FileItem>> items = new r<>();
  public final r<List<FileItem>> selectedItems = new r<>();
}
