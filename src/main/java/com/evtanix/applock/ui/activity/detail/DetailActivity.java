package com.evtanix.applock.ui.activity.detail;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.lock.core.media.loader.AlbumLoader;
import app.shared.text.FileNameConverter;
import app.ui.base.ViewModelActivity;
import app.ui.detail.listener.BackPressClickListener;
import app.ui.detail.listener.DeleteFileClickListener;
import app.ui.detail.listener.DetailTextObserver;
import app.ui.detail.listener.DismissDialogClickListener;
import app.ui.detail.listener.DismissProgressClickListener;
import app.ui.detail.listener.FileInfoViewModel;
import app.ui.detail.listener.SecondaryDialogDismissListener;
import app.ui.detail.listener.ShareClickListener;
import app.util.ViewUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * One vault file (EXTRA_PATH): a picture is shown (pinch or double tap to zoom), another file is read
 * as text, page by page.
 * Share sends a copy under its gallery name; delete removes it; RESULT_OK after either.
 */
public class DetailActivity extends ViewModelActivity<FileInfoViewModel> {
    /** Lines read into one page of the text view. */
    private static final int PAGE_LINES = 200;

    public String mPath;
    /** Confirms deleting the file. */
    public AppCompatDialog dialog;
    /** Hears the files copied for sharing; this screen shows no progress. */
    public AlbumLoader.AlbumLoadListener listener;
    /** Shown until the share sheet opens. */
    public AppCompatDialog progressDialog;
    /** The second dialog: shown until the first page of text is read (also held as loadingDialog). */
    public AppCompatDialog secondaryDialog;
    /** Shown until the first page of text is read. */
    public Dialog loadingDialog;

    @Override
    public Class<FileInfoViewModel> getViewModelClass() {
        return FileInfoViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void setupViews() {
        mPath = getIntent().getStringExtra("EXTRA_PATH");
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(FileNameConverter.restore(new File(mPath).getName()));
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
        View delete = LayoutInflater.from(this).inflate(R.layout.dialog_delete_file, null, false);
        delete.findViewById(R.id.btnCancelDeleteFile).setOnClickListener(new DismissDialogClickListener(this));
        delete.findViewById(R.id.btnYesDeleteFile).setOnClickListener(new DeleteFileClickListener(this));
        dialog = new AlertDialog.Builder(this).setView(delete).create();
        findViewById(R.id.btnDelete).setOnClickListener(v -> dialog.show());
        View progress = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
        progress.findViewById(R.id.btnCancelLoading).setOnClickListener(new DismissProgressClickListener(this));
        progressDialog = new AlertDialog.Builder(this).setView(progress).create();
        ShareClickListener share = new ShareClickListener(this);
        findViewById(R.id.btnShare).setOnClickListener(v -> {
            progressDialog.show();
            share.onClick(v);
        });
    }

    @Override
    public void onViewModelReady() {
        if (getIntent().getIntExtra("EXTRA_TYPE", 1) == 1) {
            ViewUtils.hide(findViewById(R.id.tvLongDetail));
            Glide.with(this).load(mPath).into((ImageView) findViewById(R.id.imageDetail));
            return;
        }
        ViewUtils.hide(findViewById(R.id.imageDetail));
        View loading = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
        loading.findViewById(R.id.btnCancelLoading).setOnClickListener(new SecondaryDialogDismissListener(this));
        secondaryDialog = new AlertDialog.Builder(this).setView(loading).create();
        loadingDialog = secondaryDialog;
        loadingDialog.show();
        getViewModel().path.observe(this, new DetailTextObserver(this));
        FileInfoViewModel viewModel = getViewModel();
        String path = mPath;
        // Each page is handed to the main thread on its own (postValue would keep only the last).
        Handler main = new Handler(Looper.getMainLooper());
        ViewUtils.execute(() -> {
            try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
                StringBuilder page = new StringBuilder();
                int lines = 0;
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    page.append(line).append('\n');
                    if (++lines == PAGE_LINES) {
                        String text = page.toString();
                        main.post(() -> viewModel.path.setValue(text));
                        page.setLength(0);
                        lines = 0;
                    }
                }
                String text = page.toString();
                main.post(() -> viewModel.path.setValue(text));
            } catch (IOException e) {
                e.printStackTrace();
                main.post(() -> viewModel.path.setValue(""));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    protected void onDestroy() {
        dialog.dismiss();
        progressDialog.dismiss();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
