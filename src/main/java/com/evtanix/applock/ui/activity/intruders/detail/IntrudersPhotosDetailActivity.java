/*
 * Shows one intruder photo full size, loaded from path with Glide, with delete and
 * restore-to-gallery buttons. The item comes from the EXTRA_DATA serializable extra. Its fields
 * are copied into this activity's public fields, where the listeners given this activity can reach
 * them. Delete opens a confirm dialog whose Yes button goes to DeletePhotoClickListener. Restore
 * calls FileUtils.restoreToGallery with SavePhotoCallback unless saved is already true.
 */
package com.evtanix.applock.ui.activity.intruders.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.intruder.model.IntrudersPhotoItemViewState;
import app.intruders.detail.DeletePhotoClickListener;
import app.intruders.detail.DetailBackClickListener;
import app.intruders.detail.DismissDetailDialogListener;
import app.intruders.detail.IntrudersDetailViewModel;
import app.intruders.detail.SavePhotoCallback;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;
import app.util.file.FileUtils;

import java.io.File;

/** One intruder photo (EXTRA_DATA) full size: delete it, or put it back in the gallery. */
public class IntrudersPhotosDetailActivity extends ViewModelActivity<IntrudersDetailViewModel> {
    /**
     * The list screen checks this value in onActivityResult. The detail screen must be started
     * with the same code, or the deleted path is not removed from the list.
     */
    public static final int REQUEST_CODE = 2001;

    public AppCompatDialog dialog;
    public String path;
    /** The path the list knows the photo by, reported back when it is deleted. */
    public String resultPath;
    /**
     * While true, the save button skips restoreToGallery.
     */
    public boolean saved;
    public int index;
    public String tag;
    public String extra;

    @Override
    public Class<IntrudersDetailViewModel> getViewModelClass() {
        return IntrudersDetailViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_intruder_detail;
    }

    @Override
    public void setupViews() {
        // EXTRA_DATA must be present: a null item makes item.path throw NullPointerException.
        IntrudersPhotoItemViewState item = (IntrudersPhotoItemViewState) getIntent().getSerializableExtra("EXTRA_DATA");
        path = item.path;
        resultPath = item.path;
        index = item.index;
        tag = item.tag;
        extra = item.extra;
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new DetailBackClickListener(this));
        // Glide.with(this) binds the load to this activity's lifecycle, so the load is cancelled
        // when the activity is destroyed.
        Glide.with(this).load(new File(path)).into((ImageView) findViewById(R.id.imageIntruderDetail));

        View delete = LayoutInflater.from(this).inflate(R.layout.dialog_delete_intruder, null, false);
        delete.findViewById(R.id.btnCancelDeleteIntruder).setOnClickListener(new DismissDetailDialogListener(this));
        delete.findViewById(R.id.btnYesDeleteIntruder).setOnClickListener(new DeletePhotoClickListener(this));
        dialog = new AlertDialog.Builder(this).setView(delete).create();
        findViewById(R.id.btnDeleteIntruder).setOnClickListener(v -> {
            dialog.show();
            ViewUtils.setupDialog(this, dialog);
        });
        findViewById(R.id.btnSaveIntruder).setOnClickListener(v -> {
            if (!saved) {
                FileUtils.restoreToGallery(this, path, new SavePhotoCallback(this));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction so it does not leak this activity's window.
        dialog.dismiss();
        super.onDestroy();
    }
}
