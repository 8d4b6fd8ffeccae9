package com.evtanix.applock.ui.activity.detail;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.move.MoveActivity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.material.appbar.MaterialToolbar;

import app.lock.core.model.EncryptorModel;
import app.lock.core.model.FileItem;
import app.lock.core.ui.adapter.file.FileItemAdapter;
import app.ui.base.ViewModelActivity;
import app.ui.detail.listener.AppLockViewModel;
import app.ui.detail.listener.DeleteItemClickListener;
import app.ui.detail.listener.DetailItemAltClickListener;
import app.ui.detail.listener.DetailItemClickListener;
import app.ui.detail.listener.DismissConfirmDialogClickListener;
import app.ui.detail.listener.PopupItemClickListener;
import app.ui.detail.listener.ShowDetailClickListener;
import app.util.ViewUtils;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The files of one vault album (EXTRA_PATH, of type EXTRA_TYPE). A tap offers opening or playing the
 * file, its details, deleting it, or moving it back out of the vault. RESULT_OK once something changed.
 */
public class DetailListActivity extends ViewModelActivity<AppLockViewModel> {
    private static final int[] ICONS = {R.drawable.ic_no_file, R.drawable.ic_no_image, R.drawable.ic_no_video, R.drawable.ic_no_audio, R.drawable.ic_no_file};

    public int fileType;
    public String albumPath;
    public final List<FileItem> items = new ArrayList<>();
    public FileItemAdapter adapter;
    /** The file the last chosen action applies to. */
    public FileItem itemDetail;
    public AppCompatDialog deleteItemDialog;
    /** Confirms moving a file out of the vault. */
    public AppCompatDialog confirmDialog;
    /** A file's details. */
    public AppCompatDialog infoDialog;
    /** Plays the album when it holds audio or video, from the file opened. */
    public ExoPlayer player;
    public ConcatenatingMediaSource mediaSource;

    @Override
    public Class<AppLockViewModel> getViewModelClass() {
        return AppLockViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_list;
    }

    @Override
    public void setupViews() {
        fileType = getIntent().getIntExtra("EXTRA_TYPE", 1);
        albumPath = getIntent().getStringExtra("EXTRA_PATH");
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        adapter = new FileItemAdapter(this, items);
        adapter.checkable = false;
        adapter.itemClickListener = (view, item) -> showPopup(view, item);
        RecyclerView recycler = findViewById(R.id.recyclerDetail);
        recycler.setLayoutManager(fileType == 1 || fileType == 2 ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        View delete = LayoutInflater.from(this).inflate(R.layout.dialog_delete_file, null, false);
        delete.findViewById(R.id.btnCancelDeleteFile).setOnClickListener(v -> deleteItemDialog.dismiss());
        delete.findViewById(R.id.btnYesDeleteFile).setOnClickListener(new DeleteItemClickListener(this));
        deleteItemDialog = new AlertDialog.Builder(this).setView(delete).create();
        View moveOut = LayoutInflater.from(this).inflate(R.layout.dialog_move_out, null, false);
        moveOut.findViewById(R.id.btnCancelMoveOut).setOnClickListener(v -> confirmDialog.dismiss());
        moveOut.findViewById(R.id.btnYesMoveOut).setOnClickListener(new DismissConfirmDialogClickListener(this));
        confirmDialog = new AlertDialog.Builder(this).setView(moveOut).create();
    }

    @Override
    public void onViewModelReady() {
        getViewModel2().items.observe(this, list -> {
            ViewUtils.hide(findViewById(R.id.rlLoading));
            items.clear();
            items.addAll(list);
            adapter.notifyDataSetChanged();
            if (items.isEmpty()) {
                onBackPressed();
            } else {
                updateView();
            }
        });
        refresh();
    }

    /** Lists the album's files again. */
    public void refresh() {
        AppLockViewModel viewModel = getViewModel2();
        File[] files = new File(albumPath).listFiles(File::isFile);
        ViewUtils.execute(() -> {
            List<FileItem> list = new ArrayList<>();
            if (files != null) {
                for (File file : files) {
                    list.add(new FileItem(file, fileType, ICONS[fileType]));
                }
            }
            viewModel.items.postValue(list);
            return kotlin.Unit.INSTANCE;
        });
    }

    private void showPopup(View anchor, FileItem item) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_detail_item, null, false);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView open = content.findViewById(R.id.tvOpen);
        open.setText(fileType == 2 || fileType == 3 ? R.string.text_play : R.string.text_open);
        open.setOnClickListener(new PopupItemClickListener(popupWindow, this, item, items.indexOf(item)));
        content.findViewById(R.id.tvDetails).setOnClickListener(new ShowDetailClickListener(popupWindow, this, item));
        content.findViewById(R.id.tvDelete).setOnClickListener(new DetailItemClickListener(this, item, popupWindow));
        content.findViewById(R.id.tvMoveOut).setOnClickListener(new DetailItemAltClickListener(this, item, popupWindow));
        popupWindow.showAsDropDown(anchor);
    }

    /** The album's name and file count in the toolbar. */
    public void updateView() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(new File(albumPath).getName() + " (" + items.size() + ")");
    }

    /** The album changed: its list and the vault counts are refreshed on return. */
    public void updateCount() {
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_TYPE", fileType));
    }

    /** Open: audio and video play here, the album as the playlist; a picture or other file opens alone. */
    public void onPopupItemSelected(FileItem item, int position) {
        if (fileType == 1 || fileType == 4) {
            startActivityForResult(new Intent(this, DetailActivity.class).putExtra("EXTRA_PATH", item.path).putExtra("EXTRA_TYPE", fileType), 1994);
            return;
        }
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            mediaSource = new ConcatenatingMediaSource();
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this));
            for (FileItem file : items) {
                mediaSource.addMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(file.path)))));
            }
            player.setMediaSource(mediaSource);
            player.prepare();
            ((StyledPlayerView) findViewById(R.id.playerView)).setPlayer(player);
        }
        ViewUtils.show(findViewById(R.id.playerView));
        player.seekTo(position, 0L);
        player.setPlayWhenReady(true);
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        ViewUtils.hide(findViewById(R.id.playerView));
    }

    /** Moves the chosen file back to shared storage. */
    public void goBack() {
        ArrayList<FileItem> files = new ArrayList<>();
        files.add(itemDetail);
        Intent intent = new Intent(this, MoveActivity.class);
        intent.putExtra("EXTRA_DATA", new EncryptorModel(1, files));
        intent.putExtra("EXTRA_TYPE", fileType);
        startActivityForResult(intent, 1998);
    }

    public String formatDate(long time) {
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1998 || requestCode == 1994) && resultCode == RESULT_OK) {
            updateCount();
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        deleteItemDialog.dismiss();
        confirmDialog.dismiss();
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
