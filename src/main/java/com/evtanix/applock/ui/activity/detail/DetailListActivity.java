/*
 * Lists a vault album's files and acts on one file or on a selection of them. itemDetail sets the
 * scope of each shared dialog: null, as the bottom bar sets it, means every ticked item, and
 * otherwise it is the one chosen file. The listing runs on a background thread through AlbumLoader
 * and posts to AppLockViewModel.items and count, whose observers fill the screen. Audio and video
 * play in one ExoPlayer built on first use over the whole album, and play only while audio focus
 * is held. A RESULT_OK from the move-out or detail screen marks this screen's result and lists the
 * album again.
 */
package com.evtanix.applock.ui.activity.detail;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.format.DateUtils;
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
import com.evtanix.applock.ui.view.BottomView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.material.appbar.MaterialToolbar;

import app.audio.AudioFocusManager;
import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.EncryptorModel;
import app.lock.core.model.FileItem;
import app.lock.core.ui.adapter.file.FileItemAdapter;
import app.ui.base.ViewModelActivity;
import app.ui.detail.listener.AppLockViewModel;
import app.ui.detail.listener.CloseDetailDialogClickListener;
import app.ui.detail.listener.CloseDetailListDialogClickListener;
import app.ui.detail.listener.DeleteItemClickListener;
import app.ui.detail.listener.DetailItemAltClickListener;
import app.ui.detail.listener.DetailItemClickListener;
import app.ui.detail.listener.DetailListObserver;
import app.ui.detail.listener.DismissAndRefreshClickListener;
import app.ui.detail.listener.DismissConfirmDialogClickListener;
import app.ui.detail.listener.DismissProgressDialogClickListener;
import app.ui.detail.listener.PopupItemClickListener;
import app.ui.detail.listener.PopupTouchListener;
import app.ui.detail.listener.ProgressCallbackAdapter;
import app.ui.detail.listener.ProgressTextObserver;
import app.ui.detail.listener.ShowDetailClickListener;
import app.ui.menu.NavTab;
import app.util.ViewUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The files of one vault album (EXTRA_PATH, of type EXTRA_TYPE). A tap offers opening or playing the
 * file, its details, deleting it, or moving it back out of the vault. A long press starts selecting
 * files, which the bottom bar deletes, moves out or shares. RESULT_OK once something changed.
 */
public class DetailListActivity extends ViewModelActivity<AppLockViewModel> {
    /**
     * Indexed by fileType, so fileType must be between 0 and 4. Entries 0 and 4 share the generic
     * file icon. Any other type throws ArrayIndexOutOfBoundsException in refresh.
     */
    private static final int[] ICONS = {R.drawable.ic_no_file, R.drawable.ic_no_image, R.drawable.ic_no_video, R.drawable.ic_no_audio, R.drawable.ic_no_file};

    /**
     * Used by the checks below as 1 pictures, 2 video, 3 audio, 4 other files.
     */
    public int fileType;
    public String albumPath;
    /**
     * Passed to the adapter, so both work on the same list. The selection, the playlist and the
     * popup position all index into it.
     */
    public final List<FileItem> items = new ArrayList<>();
    public FileItemAdapter adapter;
    /** The file the last chosen action applies to. */
    public FileItem itemDetail;
    public AppCompatDialog deleteItemDialog;
    /** Confirms moving a file out of the vault. */
    public AppCompatDialog confirmDialog;
    /** A file's details. */
    public AppCompatDialog infoDialog;
    /** Done, after the selected files were deleted: its OK lists the album again. */
    public AppCompatDialog dismissDialog;
    /** Shown while the selected files are copied for sharing. */
    public AppCompatDialog progressDialog;
    /** Files in the album when it was last listed, for the listing's progress. */
    public int total;
    /**
     * Created together with the player and null until then. onDestroy relies on both being set
     * together.
     */
    public AudioFocusManager audioFocusManager;
    /** Plays the album when it holds audio or video, from the file opened. */
    public ExoPlayer player;
    /**
     * Holds one source per item, in the order items had when the player was built. A later refresh
     * does not rebuild it.
     */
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
        // A missing extra gives 1, the picture type.
        fileType = getIntent().getIntExtra("EXTRA_TYPE", 1);
        albumPath = getIntent().getStringExtra("EXTRA_PATH");
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> onBackPressed());
        adapter = new FileItemAdapter(this, items);
        // Starts in plain mode. startSelection switches the adapter to checkable.
        adapter.checkable = false;
        adapter.itemClickListener = (view, item) -> showPopup(view, item);
        adapter.itemLongClickListener = (view, item) -> startSelection(item);

        View delete = LayoutInflater.from(this).inflate(R.layout.dialog_delete_file, null, false);
        delete.findViewById(R.id.btnCancelDeleteFile).setOnClickListener(new CloseDetailDialogClickListener(this));
        DeleteItemClickListener deleteItem = new DeleteItemClickListener(this);
        // A null itemDetail means the bottom bar opened this dialog for the selection. RESULT_OK
        // is set before the delete runs. Afterwards, if the listener has not finished the
        // activity, selection ends and the done dialog offers to list the album again.
        delete.findViewById(R.id.btnYesDeleteFile).setOnClickListener(v -> {
            boolean selection = itemDetail == null;
            if (selection) {
                updateCount();
            }
            deleteItem.onClick(v);
            // Shows nothing on an activity that is already finishing.
            if (selection && !isFinishing()) {
                endSelection();
                dismissDialog.show();
            }
        });
        deleteItemDialog = new AlertDialog.Builder(this).setView(delete).create();
        View moveOut = LayoutInflater.from(this).inflate(R.layout.dialog_move_out, null, false);
        moveOut.findViewById(R.id.btnCancelMoveOut).setOnClickListener(new CloseDetailListDialogClickListener(this));
        moveOut.findViewById(R.id.btnYesMoveOut).setOnClickListener(new DismissConfirmDialogClickListener(this));
        confirmDialog = new AlertDialog.Builder(this).setView(moveOut).create();
        View done = LayoutInflater.from(this).inflate(R.layout.dialog_success_move, null, false);
        done.findViewById(R.id.btnOkSuccessMove).setOnClickListener(new DismissAndRefreshClickListener(this));
        // Not cancelable, so only its OK button, which lists the album again, closes it.
        dismissDialog = new AlertDialog.Builder(this).setView(done).setCancelable(false).create();
        View progress = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
        progress.findViewById(R.id.btnCancelLoading).setOnClickListener(new DismissProgressDialogClickListener(this));
        progressDialog = new AlertDialog.Builder(this).setView(progress).create();

        findViewById(R.id.tvBottomDelete).setOnClickListener(v -> {
            // Clearing itemDetail points the shared delete dialog at the ticked files.
            itemDetail = null;
            deleteItemDialog.show();
        });
        findViewById(R.id.tvBottomMoveOut).setOnClickListener(v -> {
            // Clearing itemDetail means goBack moves every ticked file out.
            itemDetail = null;
            confirmDialog.show();
        });
        findViewById(R.id.tvBottomShare).setOnClickListener(v -> shareSelection());
    }

    @Override
    public void onViewModelReady() {
        getViewModel().items.observe(this, new DetailListObserver(this));
        getViewModel().count.observe(this, new ProgressTextObserver(this));
        // The first listing starts once both observers are in place.
        refresh();
    }

    /** The list shows the album's files, in a grid for pictures and videos. */
    public void setupRecycler() {
        RecyclerView recycler = findViewById(R.id.recyclerDetail);
        // Guarded so that repeated calls keep the first layout manager and adapter instead of
        // resetting the list's scroll state.
        if (recycler.getAdapter() == null) {
            // A three-column grid for types 1 and 2, and a single column for the others.
            recycler.setLayoutManager(fileType == 1 || fileType == 2 ? new GridLayoutManager(this, 3) : new LinearLayoutManager(this));
            recycler.setAdapter(adapter);
        }
    }

    /** Reads the length of each audio or video file, which the move-out screen shows. */
    public void startScan() {
        // Only video (2) and audio (3) have a length to read.
        if (fileType != 2 && fileType != 3) {
            return;
        }
        // Copies the list so the background loop is not affected if items changes on the main
        // thread. The FileItem objects are still shared, so each duration is written onto the
        // listed item.
        List<FileItem> files = new ArrayList<>(items);
        ViewUtils.execute(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            for (FileItem file : files) {
                try {
                    retriever.setDataSource(file.path);
                    // The duration comes in milliseconds. Example: 125000 ms becomes 125 s, which
                    // formatElapsedTime shows as 02:05. A null value leaves duration unchanged.
                    String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (millis != null) {
                        file.duration = DateUtils.formatElapsedTime(Long.parseLong(millis) / 1000);
                    }
                } catch (RuntimeException unreadable) {
                    file.duration = "";
                }
            }
            try {
                // One retriever serves every file and is released once at the end. Its checked
                // IOException is ignored because the scan has finished.
                retriever.release();
            } catch (IOException ignored) {
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Lists the album's files again, counting them on the loading label. */
    public void refresh() {
        AppLockViewModel viewModel = getViewModel();
        // Counts only the regular files directly inside the album. A missing or unreadable folder
        // returns null, which counts as 0.
        File[] files = new File(albumPath).listFiles(File::isFile);
        total = files == null ? 0 : files.length;
        // The loading view is shown on the main thread before the background load starts.
        ViewUtils.show(findViewById(R.id.rlLoading));
        ViewUtils.execute(() -> {
            // postValue hands the finished list to the main thread. ICONS[fileType] chooses the
            // placeholder icon for the album's type.
            viewModel.items.postValue(AlbumLoader.loadAlbumFiles(albumPath, fileType, ICONS[fileType], new ProgressCallbackAdapter(viewModel)));
            return kotlin.Unit.INSTANCE;
        });
    }

    /** A long press: taps now tick files, and the bottom bar acts on the ticked ones. */
    public void startSelection(FileItem item) {
        // notifyDataSetChanged redraws every row, so all of them switch to checkable and the
        // pressed item shows as ticked.
        adapter.setCheckable(true);
        item.selected = true;
        adapter.notifyDataSetChanged();
        ((BottomView) findViewById(R.id.bottomView)).setTab(NavTab.DELETE_SAVE_SHARE);
    }

    public void endSelection() {
        // Clears every tick before leaving checkable mode, so the next selection starts empty.
        adapter.setSelectedAll(false);
        adapter.setCheckable(false);
        ((BottomView) findViewById(R.id.bottomView)).setTab(NavTab.HOME);
    }

    private ArrayList<FileItem> selectedFiles() {
        // Walks items in list order. The result is empty when nothing is ticked.
        ArrayList<FileItem> files = new ArrayList<>();
        for (FileItem item : items) {
            if (item.selected) {
                files.add(item);
            }
        }
        return files;
    }

    private void shareSelection() {
        ArrayList<String> paths = new ArrayList<>();
        for (FileItem item : selectedFiles()) {
            paths.add(item.path);
        }
        progressDialog.show();
        // The progress dialog stays open until onComplete, which also ends selection mode. Only
        // onComplete acts here.
        AlbumLoader.shareFiles(this, paths, null, getViewModel().appLockHelper, new AlbumLoader.FileOperationCallback() {
            @Override
            public void start() {
            }

            @Override
            public void onProgress(int index, String path) {
            }

            @Override
            public void onComplete() {
                progressDialog.dismiss();
                endSelection();
            }
        });
    }

    private void showPopup(View anchor, FileItem item) {
        View content = LayoutInflater.from(this).inflate(R.layout.popup_detail_item, null, false);
        // With focusable set to true, a touch outside the popup or Back closes it.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        TextView open = content.findViewById(R.id.tvOpen);
        // Types 2 and 3 play inside this screen, so the first entry reads Play. Other types read
        // Open.
        open.setText(fileType == 2 || fileType == 3 ? R.string.text_play : R.string.text_open);
        // indexOf gives the item's position in items, which is the playlist index that
        // onPopupItemSelected seeks to.
        open.setOnClickListener(new PopupItemClickListener(popupWindow, this, item, items.indexOf(item)));
        content.findViewById(R.id.tvDetails).setOnClickListener(new ShowDetailClickListener(popupWindow, this, item));
        content.findViewById(R.id.tvDelete).setOnClickListener(new DetailItemClickListener(this, item, popupWindow));
        content.findViewById(R.id.tvMoveOut).setOnClickListener(new DetailItemAltClickListener(this, item, popupWindow));
        content.setOnTouchListener(new PopupTouchListener(popupWindow));
        popupWindow.showAsDropDown(anchor);
    }

    /** The album's name and file count in the toolbar. */
    public void updateView() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(new File(albumPath).getName() + " (" + items.size() + ")");
    }

    /** The album changed: its list and the vault counts are refreshed on return. */
    public void updateCount() {
        // The intent carries fileType back. Repeated calls just replace the same result.
        setResult(RESULT_OK, new Intent().putExtra("EXTRA_TYPE", fileType));
    }

    /** Open: audio and video play here, the album as the playlist; a picture or other file opens alone. */
    public void onPopupItemSelected(FileItem item, int position) {
        // Types 1 and 4 open in DetailActivity. Request code 1994 sends its RESULT_OK back to
        // onActivityResult.
        if (fileType == 1 || fileType == 4) {
            startActivityForResult(new Intent(this, DetailActivity.class).putExtra("EXTRA_PATH", item.path).putExtra("EXTRA_TYPE", fileType), 1994);
            return;
        }
        // The player and playlist are built only once, on the first play, from items as they are
        // at that moment.
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            mediaSource = new ConcatenatingMediaSource();
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(this));
            for (FileItem file : items) {
                mediaSource.addMediaSource(factory.createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(file.path)))));
            }
            player.setMediaSource(mediaSource);
            player.prepare();
            AudioAttributes music = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            audioFocusManager = new AudioFocusManager((AudioManager) getSystemService(AUDIO_SERVICE), music, player);
            ((StyledPlayerView) findViewById(R.id.playerView)).setPlayer(player);
        }
        ViewUtils.show(findViewById(R.id.playerView));
        // position is the file's index in the concatenated playlist, and 0L starts it from the
        // beginning. Example: tapping the third file passes 2 and starts that file at 0 ms.
        player.seekTo(position, 0L);
        // Plays only with the audio focus; AudioFocusManager pauses or ducks when another app takes it.
        player.setPlayWhenReady(audioFocusManager.requestFocus());
    }

    public void stopPlayback() {
        if (player != null) {
            // Stops playback and gives up audio focus. The player itself is kept until onDestroy.
            player.stop();
            audioFocusManager.abandonFocus();
        }
        // The player view is hidden even when nothing was playing.
        ViewUtils.hide(findViewById(R.id.playerView));
    }

    /** Moves the chosen file, or the selected files, back to shared storage. */
    public void goBack() {
        // A null itemDetail means the bottom bar's Move out: every ticked file goes and selection
        // mode ends. Otherwise only the chosen file goes.
        ArrayList<FileItem> files = itemDetail == null ? selectedFiles() : new ArrayList<>();
        if (itemDetail != null) {
            files.add(itemDetail);
        } else {
            endSelection();
        }
        Intent intent = new Intent(this, MoveActivity.class);
        intent.putExtra("EXTRA_DATA", new EncryptorModel(1, files));
        intent.putExtra("EXTRA_TYPE", fileType);
        // Request code 1998 sends RESULT_OK back to onActivityResult, which lists the album again.
        startActivityForResult(intent, 1998);
    }

    public String formatDate(long time) {
        // Uses the default date and time style of the device's locale.
        return DateFormat.getDateTimeInstance().format(new Date(time));
    }

    /** Back first leaves the selection. */
    @Override
    public void onBackPressed() {
        // In checkable mode, Back only ends the selection and stays on this screen.
        if (adapter.checkable) {
            endSelection();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either child screen means files changed, so the result is passed up and
        // the album is listed again. Any other request code, or a cancel, changes nothing.
        if ((requestCode == 1998 || requestCode == 1994) && resultCode == RESULT_OK) {
            updateCount();
            refresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses every dialog before the window goes away. infoDialog may never have been
        // created, so it is checked for null.
        deleteItemDialog.dismiss();
        confirmDialog.dismiss();
        dismissDialog.dismiss();
        progressDialog.dismiss();
        if (infoDialog != null) {
            infoDialog.dismiss();
        }
        if (player != null) {
            // Focus goes back to other apps before the player is freed.
            audioFocusManager.abandonFocus();
            player.release();
        }
        super.onDestroy();
    }
}
