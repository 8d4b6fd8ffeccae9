/*
 * Shows the files carried by an EncryptorModel in the intent and starts a MoveFilesTask over their
 * paths. It then reports progress and completion through a success dialog. setupViews reads the
 * extras, fills the list and adapter, and launches the task with the view model. It then builds
 * the dialog and attaches CompletionObserver and ProgressObserver to the view model's done and
 * progress streams. Back presses do nothing while moving is true; afterwards an interstitial ad
 * runs before the activity finishes with its mode as the result.
 */
package com.evtanix.applock.ui.activity.move;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.PreferenceUtils;
import app.ads.interstitial.InterstitialAds;
import app.lock.core.model.EncryptorModel;
import app.lock.core.model.FileItem;
import app.move.BackClickListener;
import app.move.CloseClickListener;
import app.move.CompletionObserver;
import app.move.MoveFilesTask;
import app.move.MoveViewModel;
import app.move.ProgressObserver;
import app.move.adapter.MoveAdapter;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.evtanix.applock.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class MoveActivity extends ViewModelActivity<MoveViewModel> {
    /**
     * Built at the end of setupViews and dismissed before it is replaced, on back, and in
     * onDestroy, so no dialog outlives the activity.
     */
    public AlertDialog dialog;
    public EncryptorModel model;
    public MoveAdapter adapter;
    /**
     * Read from EXTRA_TYPE with a default of 1; it picks the grid column count, is passed to the
     * task and is returned in the result intent.
     */
    public int mode = 1;
    /**
     * The adapter is given this same list instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    public List<FileItem> items = new ArrayList();
    /**
     * Starts true, so back presses are ignored from the start until something sets it to false.
     */
    public boolean moving = true;

    @Override
    public void setupViews() {
        setSupportActionBar((MaterialToolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new CloseClickListener(this));
        this.mode = getIntent().getIntExtra("EXTRA_TYPE", 1);
        EncryptorModel encryptorModel = (EncryptorModel) getIntent().getSerializableExtra("EXTRA_DATA");
        this.model = encryptorModel;
        if (encryptorModel != null) {
            // The toolbar title follows the model's own mode, not the intent's mode: 1 means move
            // out, 2 means move in, and any other value keeps the default title.
            int type = encryptorModel.mode;
            if (type == 1) {
                ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(R.string.title_move_out);
            } else if (type == 2) {
                ((MaterialToolbar) findViewById(R.id.toolbar)).setTitle(R.string.title_move_in);
            }
            List<FileItem> fileList = encryptorModel.files;
            ArrayList pathList = new ArrayList();
            // A null or empty file list leaves this.items unchanged, and the task still runs,
            // with an empty path list.
            if (fileList != null && !fileList.isEmpty()) {
                for (FileItem fileItem : fileList) {
                    // Each item starts unselected before display, whatever state it carried in the
                    // serialized model.
                    fileItem.selected = false;
                    pathList.add(fileItem.path);
                }
                this.items.clear();
                this.items.addAll(fileList);
            }
            MoveActivity context = this;
            MoveAdapter moveAdapter = new MoveAdapter(context, this.items);
            this.adapter = moveAdapter;
            ((RecyclerView) findViewById(R.id.recyclerMove)).setAdapter(moveAdapter);
            // Four columns, except modes 3 and 4 which use a single column
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, (this.mode == 1 || this.mode == 2 || !(this.mode == 3 || this.mode == 4)) ? 4 : 1);
            ((RecyclerView) findViewById(R.id.recyclerMove)).setLayoutManager(gridLayoutManager);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerMove);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerMove");
            ViewUtils.setupRecyclerView(recyclerView);
            MoveViewModel viewModel = getViewModel();
            int i = this.mode;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(encryptorModel, "encryptorModel");
            Intrinsics.checkNotNullParameter(pathList, "pathList");
            // The task gets the view model and the same path list built above; the activity learns
            // of its progress only through the view model's streams observed at the end of this
            // method.
            ViewUtils.execute(new MoveFilesTask(encryptorModel, context, pathList, i, viewModel));
        }
        // The dialog is built even when no model arrived, so the OK button and observers exist in
        // every case.
        AlertDialog.Builder Builder = new AlertDialog.Builder(this);
        View viewInflate = LayoutInflater.from(this).inflate(R.layout.dialog_success_move, null, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "from(this).inflate(R.layout.dialog_success_move, null, false)");
        Builder.setView(viewInflate);
        // Not cancelable, so only the OK button's BackClickListener closes it.
        Builder.setCancelable(false);
        // Dismisses an earlier dialog if setupViews runs again, so two success dialogs are never
        // left showing.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        this.dialog = Builder.create();
        Window window = this.dialog.getWindow();
        if (window != null) {
            PreferenceUtils.setWindowBackground(0, window);
        }
        ((TextView) viewInflate.findViewById(R.id.btnOkSuccessMove)).setOnClickListener(new BackClickListener(this));
        getViewModel().done.observe(this, new CompletionObserver(this));
        getViewModel().progress.observe(this, new ProgressObserver(this));
    }

    @Override
    public void onBackPressed() {
        // Leaving is blocked while the move is still running.
        if (moving) {
            return;
        }
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // Creates the shared ad instance on first use, so later calls reuse it.
        if (InterstitialAds.instance == null) {
            InterstitialAds.instance = new InterstitialAds(null);
        }
        InterstitialAds interstitialAds = InterstitialAds.instance;
        if (interstitialAds != null) {
            // The result is set and the activity finishes only inside onDone, after the ad flow
            // ends.
            interstitialAds.showWithCallback(this, new InterstitialAds.AdCallback() {
                @Override
                public void onDone() {
                    MoveActivity moveActivity = MoveActivity.this;
                    Intent intent = new Intent();
                    // Returns the starting mode so the caller can tell which kind of move
                    // finished.
                    intent.putExtra("EXTRA_TYPE", mode);
                    moveActivity.setResult(Activity.RESULT_OK, intent);
                    MoveActivity.this.finish();
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_move;
    }

    @Override
    public Class<MoveViewModel> getViewModelClass() {
        return MoveViewModel.class;
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to a window that is being torn
        // down.
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }
}
