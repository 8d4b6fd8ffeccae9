/*
 * Lists picture folders, then one folder's pictures, and returns the path of the picture tapped.
 * onViewModelReady attaches AlbumListObserver and DetailListObserver to the view model's two
 * lists, then loads the folders in ViewUtils.execute. Tapping a folder shows the loading view,
 * hides the folder list and loads that folder's files the same way. The folder list is vertical
 * and the pictures sit in a three-column grid.
 */
package com.evtanix.applock.ui.activity.main.settings.theme.selected;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.Album;
import app.ui.album.adapter.AlbumAdapter;
import app.lock.core.model.FileItem;
import app.lock.core.ui.adapter.file.FileItemAdapter;
import app.selectedimage.AlbumListObserver;
import app.selectedimage.DetailListObserver;
import app.selectedimage.SelectedViewModel;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/** Picks one picture of shared storage, folder by folder; RESULT_OK with its path (EXTRA_PATH). */
public class SelectedImageActivity extends ViewModelActivity<SelectedViewModel> {
    public final List<Album> albums = new ArrayList<>();
    public final List<FileItem> detailItems = new ArrayList<>();
    public RecyclerView.Adapter albumAdapter;
    public FileItemAdapter detailAdapter;

    @Override
    public Class<SelectedViewModel> getViewModelClass() {
        return SelectedViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selected_image;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        albumAdapter = new AlbumAdapter(albums, this::openAlbum);
        RecyclerView recyclerAlbum = findViewById(R.id.recyclerAlbum);
        recyclerAlbum.setLayoutManager(new LinearLayoutManager(this));
        recyclerAlbum.setAdapter(albumAdapter);
        detailAdapter = new FileItemAdapter(this, detailItems);
        // Not checkable: a tap picks the file at once rather than marking it.
        detailAdapter.checkable = false;
        detailAdapter.itemClickListener = (view, item) -> {
            // EXTRA_PATH is the same key UCropActivity reads its input picture from.
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_PATH", item.path));
            finish();
        };
        RecyclerView recyclerDetail = findViewById(R.id.recyclerDetail);
        recyclerDetail.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerDetail.setAdapter(detailAdapter);
    }

    @Override
    public void onViewModelReady() {
        getViewModel().albums.observe(this, new AlbumListObserver(this));
        getViewModel().mediaItems.observe(this, new DetailListObserver(this));
        // The view model is fetched once here, and the task uses that instance.
        SelectedViewModel viewModel = getViewModel();
        ViewUtils.execute(() -> {
            // postValue may be called from any thread and delivers the list to the observers on
            // the main thread.
            viewModel.albums.postValue(AlbumLoader.loadDeviceAlbums(1));
            return kotlin.Unit.INSTANCE;
        });
    }

    private void openAlbum(Album album) {
        ViewUtils.show(findViewById(R.id.rlLoading));
        ViewUtils.hide(findViewById(R.id.recyclerAlbum));
        SelectedViewModel viewModel = getViewModel();
        ViewUtils.execute(() -> {
            viewModel.mediaItems.postValue(AlbumLoader.loadDeviceFiles(album.path, 1, R.drawable.ic_no_image));
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Only hides the loading view and leaves the visible list as it is.
     */
    public void hideProgress() {
        ViewUtils.hide(findViewById(R.id.rlLoading));
    }

    /** From a folder's pictures back to the folders. */
    @Override
    public void onBackPressed() {
        // With the grid showing, Back swaps back to the folder list and keeps the screen open.
        // Otherwise the screen closes with no result set, which Android reports as
        // RESULT_CANCELED.
        if (findViewById(R.id.recyclerDetail).getVisibility() == View.VISIBLE) {
            ViewUtils.hide(findViewById(R.id.recyclerDetail));
            ViewUtils.show(findViewById(R.id.recyclerAlbum));
            return;
        }
        super.onBackPressed();
    }
}
