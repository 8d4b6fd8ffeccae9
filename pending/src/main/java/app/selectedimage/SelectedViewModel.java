package app.selectedimage;

import app.ui.base.viewmodel.ViewModelWithDisposables;

import c.p.r;

import app.lock.core.model.Album;
import app.lock.core.model.FileItem;

import java.util.List;

/**
 * Holds album, media and selected-item lists for the selected image screen.
 */
public final class SelectedViewModel extends ViewModelWithDisposables {
    public final r<List<Album>> albums = new r<>();
    public final r<List<FileItem>> mediaItems = new r<>();
    public final r<List<FileItem>> selectedItems = new r<>();
}
