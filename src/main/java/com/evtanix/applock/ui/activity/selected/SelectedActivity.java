/*
 * Lists device folders with files of the chosen type; tapping one shows its files in a
 * three-column grid, where they can be selected and sent on to be moved. Loading runs through
 * ViewUtils.execute and posts to the view model's LiveData, whose observers refill the lists the
 * adapters share. Back from a folder's files reloads the folder list. The confirm and permission
 * dialogs are built once in setupViews, reused, and dismissed in onDestroy.
 */
package com.evtanix.applock.ui.activity.selected;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.midador.library.customview.CustomToolbar;

import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.Album;
import app.ui.album.adapter.AlbumAdapter;
import app.lock.core.model.FileItem;
import app.lock.core.ui.adapter.file.FileItemAdapter;
import app.ui.base.ViewModelActivity;
import app.ui.selected.AlbumsObserver;
import app.ui.selected.CancelDialogListener;
import app.ui.selected.DetailObserver;
import app.ui.selected.DismissDialogListener;
import app.ui.selected.LockClickListener;
import app.ui.selected.ManageAllFilesListener;
import app.ui.selected.MoveFilesListener;
import app.ui.selected.SelectedViewModel;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks files of one type (EXTRA_TYPE) from shared storage, folder by folder, to move into the
 * vault (MoveActivity, request 1998); RESULT_OK with EXTRA_TYPE once they are in.
 */
public class SelectedActivity extends ViewModelActivity<SelectedViewModel> {
    /**
     * Placeholder icon indexed by file type: 0 and 4 file, 1 image, 2 video, 3 audio. A type
     * outside 0 to 4 throws in openAlbum.
     */
    private static final int[] ICONS = {R.drawable.ic_no_file, R.drawable.ic_no_image, R.drawable.ic_no_video, R.drawable.ic_no_audio, R.drawable.ic_no_file};

    public int selectedType;
    /**
     * Final lists shared with the adapters, so observers refill them in place rather than
     * replacing them.
     */
    public final List<Album> albums = new ArrayList<>();
    public final List<FileItem> fileItems = new ArrayList<>();
    public RecyclerView.Adapter albumAdapter;
    public FileItemAdapter detailAdapter;
    /** Confirms the move. */
    public AppCompatDialog dialog;
    /** Asks for access to all files (API 30 and later). */
    public AppCompatDialog permissionDialog;

    @Override
    public Class<SelectedViewModel> getViewModelClass() {
        return SelectedViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_selected;
    }

    @Override
    public void setupViews() {
        // With no extra, type 1 is used.
        selectedType = getIntent().getIntExtra("EXTRA_TYPE", 1);
        CustomToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The toolbar's select-all toggle selects or clears every file in the grid.
        toolbar.extendToggleListener = selected -> detailAdapter.setSelectedAll(selected);

        // Tapping a folder calls openAlbum.
        albumAdapter = new AlbumAdapter(albums, this::openAlbum);
        RecyclerView recyclerAlbum = findViewById(R.id.recyclerAlbum);
        recyclerAlbum.setLayoutManager(new LinearLayoutManager(this));
        recyclerAlbum.setAdapter(albumAdapter);
        detailAdapter = new FileItemAdapter(this, fileItems);
        RecyclerView recyclerDetail = findViewById(R.id.recyclerDetail);
        recyclerDetail.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerDetail.setAdapter(detailAdapter);
        findViewById(R.id.btnLock).setOnClickListener(new LockClickListener(this));

        // The confirm dialog is built once and reused.
        View confirm = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_move, null, false);
        confirm.findViewById(R.id.btnCancelMove).setOnClickListener(new DismissDialogListener(this));
        confirm.findViewById(R.id.btnOkMove).setOnClickListener(new MoveFilesListener(this));
        dialog = new AlertDialog.Builder(this).setView(confirm).create();
        View access = LayoutInflater.from(this).inflate(R.layout.dialog_permission_all_files, null, false);
        access.findViewById(R.id.btnCancelAllFiles).setOnClickListener(new CancelDialogListener(this));
        access.findViewById(R.id.btnAllowAllFiles).setOnClickListener(new ManageAllFilesListener(this));
        permissionDialog = new AlertDialog.Builder(this).setView(access).create();
    }

    @Override
    public void onViewModelReady() {
        getViewModel().albums.observe(this, new AlbumsObserver(this));
        getViewModel().items.observe(this, new DetailObserver(this));
        loadAlbums();
    }

    private void loadAlbums() {
        // Copied into locals before the background block, which then reads no activity fields.
        SelectedViewModel viewModel = getViewModel();
        int type = selectedType;
        ViewUtils.execute(() -> {
            // postValue, because the block runs off the UI thread.
            viewModel.albums.postValue(AlbumLoader.loadDeviceAlbums(type));
            // ViewUtils.execute takes a Kotlin function, so the block returns Unit.
            return kotlin.Unit.INSTANCE;
        });
    }

    private void openAlbum(Album album) {
        // The loading view replaces the folder list while the files load.
        ViewUtils.show(findViewById(R.id.rlLoading));
        ViewUtils.hide(findViewById(R.id.recyclerAlbum));
        SelectedViewModel viewModel = getViewModel();
        int type = selectedType;
        ViewUtils.execute(() -> {
            // The type both filters the folder's files and picks their placeholder icon.
            viewModel.items.postValue(AlbumLoader.loadDeviceFiles(album.path, type, ICONS[type]));
            return kotlin.Unit.INSTANCE;
        });
    }

    public void hideLoading() {
        ViewUtils.hide(findViewById(R.id.rlLoading));
    }

    /** From a folder's files back to the folders. */
    @Override
    public void onBackPressed() {
        // A visible file grid means a folder is open.
        if (findViewById(R.id.recyclerDetail).getVisibility() == View.VISIBLE) {
            ViewUtils.hide(findViewById(R.id.recyclerDetail));
            ViewUtils.hide(findViewById(R.id.btnLock));
            ((CustomToolbar) findViewById(R.id.toolbar)).setShowTvActionExtend(false);
            // Cleared so the previous folder's files do not show next time.
            fileItems.clear();
            ViewUtils.show(findViewById(R.id.rlLoading));
            loadAlbums();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1998 is the move; a success returns RESULT_OK with the type.
        if (requestCode == 1998 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent().putExtra("EXTRA_TYPE", selectedType));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed so their windows do not outlive the activity.
        dialog.dismiss();
        permissionDialog.dismiss();
        super.onDestroy();
    }
}
