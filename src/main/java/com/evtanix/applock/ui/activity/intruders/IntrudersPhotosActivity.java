/*
 * Shows intruder photos in a two-column grid. The grid is backed by photoItems, which
 * IntruderStateObserver updates from the view model's viewStateLiveData. The IntruderPhotoActions
 * adapter calls back onItemClick and onDeleteClick. A tap opens a popup menu to share, restore,
 * open or delete that photo. Restoring goes through a SheetDialog that checks the file's hidden
 * flag after the attempt. When the detail screen reports a deleted path, the view model removes
 * it, and onDestroy closes the dialogs, the popup and the sheet.
 */
package com.evtanix.applock.ui.activity.intruders;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;
import com.google.android.material.appbar.MaterialToolbar;

import app.intruder.click.IntruderPhotoActions;
import app.intruder.model.BackPressClickListener;
import app.intruder.model.DeleteAllClickListener;
import app.intruder.model.DismissIntrudersDialogListener;
import app.intruder.model.DismissPermissionDialogListener;
import app.intruder.model.IntruderStateObserver;
import app.intruder.model.IntrudersDeleteClickListener;
import app.intruder.model.IntrudersDetailClickListener;
import app.intruder.model.IntrudersPhotoItemViewState;
import app.intruder.model.IntrudersShareClickListener;
import app.intruder.model.IntrudersSwitchListener;
import app.intruder.model.IntrudersViewModel;
import app.intruder.model.PermissionDeniedClickListener;
import app.intruder.model.PermissionRetryClickListener;
import app.intruder.model.PopupTouchListener;
import app.ui.base.ViewModelActivity;
import app.ui.sheet.listeners.SheetDialog;
import app.util.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The photos taken of wrong unlock attempts, newest first: share one, put it back in the gallery,
 * open it or delete it (or all of them); and the switch that turns the photos on.
 */
public class IntrudersPhotosActivity extends ViewModelActivity<IntrudersViewModel> implements IntruderPhotoActions.Listener {
    /**
     * Shown from the toolbar menu. Its Cancel button goes to DismissIntrudersDialogListener and
     * its Yes button to DeleteAllClickListener.
     */
    public AppCompatDialog deleteDialog;
    /**
     * Built in setupViews. Its Allow button goes to PermissionDeniedClickListener.
     */
    public AppCompatDialog permissionDialog;
    /**
     * Only one popup is kept. Each new one dismisses the previous one, and confirmRestore and
     * onDestroy dismiss it too.
     */
    public PopupWindow popupWindow;
    /** Confirms putting a photo back in the gallery, and offers a retry when that fails. */
    public SheetDialog restoreSheet;
    public IntrudersPhotoItemViewState selectedItem;
    /**
     * The adapter built in setupViews holds this same list, so the list is changed in place. final
     * stops the reference from being replaced, which would cut the adapter off from it.
     */
    public final List<IntrudersPhotoItemViewState> photoItems = new ArrayList<>();
    public RecyclerView.Adapter mIntruderAdapter;

    @Override
    public Class<IntrudersViewModel> getViewModelClass() {
        return IntrudersViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_intruders;
    }

    @Override
    public void setupViews() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));
        toolbar.inflateMenu(R.menu.menu_intruders);
        // Every toolbar menu item opens the delete dialog, because the item's id is never checked.
        // selectedItem is cleared first, so no photo picked in an earlier popup stays selected.
        toolbar.setOnMenuItemClickListener(item -> {
            selectedItem = null;
            deleteDialog.show();
            ViewUtils.setupDialog(this, deleteDialog);
            return true;
        });
        mIntruderAdapter = new IntruderPhotoActions(photoItems, this);
        RecyclerView recycler = findViewById(R.id.recyclerIntruders);
        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        recycler.setAdapter(mIntruderAdapter);

        View delete = LayoutInflater.from(this).inflate(R.layout.dialog_delete_intruder, null, false);
        delete.findViewById(R.id.btnCancelDeleteIntruder).setOnClickListener(new DismissIntrudersDialogListener(this));
        delete.findViewById(R.id.btnYesDeleteIntruder).setOnClickListener(new DeleteAllClickListener(this));
        // Created after the toolbar listener that shows it. That works because the listener reads
        // the field only on a tap, after setupViews has returned.
        deleteDialog = new AlertDialog.Builder(this).setView(delete).create();
        View permission = LayoutInflater.from(this).inflate(R.layout.dialog_permission_intruder, null, false);
        permission.findViewById(R.id.btnCancelPermissionIntruder).setOnClickListener(new DismissPermissionDialogListener(this));
        permission.findViewById(R.id.btnAllowPermissionIntruder).setOnClickListener(new PermissionDeniedClickListener(this));
        permissionDialog = new AlertDialog.Builder(this).setView(permission).create();
    }

    @Override
    public void onViewModelReady() {
        SwitchCompat intruders = findViewById(R.id.switchIntruders);
        // The switch is set from preferences before its listener is attached, so this first
        // setChecked does not fire IntrudersSwitchListener.
        intruders.setChecked(getViewModel().preferences.isIntruderEnabled());
        intruders.setOnCheckedChangeListener(new IntrudersSwitchListener(this));
        getViewModel().viewStateLiveData.observe(this, new IntruderStateObserver(this));
    }

    @Override
    public void onDeleteClick(IntrudersPhotoItemViewState item) {
        // The adapter's delete takes the same route as the popup's Delete entry: a
        // PermissionRetryClickListener for the item, clicked at once with a null view.
        new PermissionRetryClickListener(this, item).onClick(null);
    }

    /** The photo's actions: share, put back in the gallery, open, delete. */
    @Override
    public void onItemClick(View view, IntrudersPhotoItemViewState item) {
        // Inflated again on every tap, so each listener is bound to the photo that was tapped.
        View menu = LayoutInflater.from(this).inflate(R.layout.popup_intruder, null, false);
        menu.findViewById(R.id.tvShareIntruder).setOnClickListener(new IntrudersShareClickListener(this, item));
        menu.findViewById(R.id.tvRestoreIntruder).setOnClickListener(v -> confirmRestore(item));
        menu.findViewById(R.id.tvOpenIntruder).setOnClickListener(new IntrudersDetailClickListener(this, item));
        menu.findViewById(R.id.tvDeleteIntruder).setOnClickListener(new PermissionRetryClickListener(this, item));
        menu.setOnTouchListener(new PopupTouchListener(this));
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Opened below the tapped grid cell.
        popupWindow = new PopupWindow(menu, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Put back in the gallery, once confirmed on a sheet; when the photo is still hidden afterwards
     * (the copy or the delete failed), the sheet offers to try again.
     */
    public void confirmRestore(IntrudersPhotoItemViewState item) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The sheet holds the item and passes it back to the callbacks as an Object, which
        // onConfirm casts back.
        restoreSheet = new SheetDialog(this, getString(R.string.msg_restore_to_gallery), item, new SheetDialog.SheetCallback() {
            @Override
            public void onConfirm(Object photo) {
                // The restore is done by IntrudersDeleteClickListener, called directly with a null
                // view.
                new IntrudersDeleteClickListener(IntrudersPhotosActivity.this, (IntrudersPhotoItemViewState) photo).onClick(null);
                // File.isHidden is true for a name starting with a dot on Android. If the photo's
                // path still counts as hidden after the attempt, the sheet switches to its retry
                // state instead of closing.
                if (new File(((IntrudersPhotoItemViewState) photo).path).isHidden()) {
                    restoreSheet.showRetry();
                } else {
                    restoreSheet.dismiss();
                }
            }

            @Override
            public void onDismiss() {
                restoreSheet.dismiss();
            }

            @Override
            public void onRetry(Object photo) {
                // Retry runs the confirm path again, so each further failure shows the retry state
                // once more.
                onConfirm(photo);
            }
        });
        restoreSheet.show();
    }

    /** A photo deleted on its own screen leaves the list. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A removal needs all four: the detail screen's request code, RESULT_OK, an intent, and a
        // non-null EXTRA_PATH. Leaving the detail screen without deleting removes nothing.
        if (requestCode == IntrudersPhotosDetailActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getStringExtra("EXTRA_PATH") != null) {
            getViewModel().removePhoto(data.getStringExtra("EXTRA_PATH"));
        }
    }

    @Override
    protected void onDestroy() {
        // The sheet and the popup may never have been created. The two dialogs are built in
        // setupViews with no condition, so they exist here.
        if (restoreSheet != null) {
            restoreSheet.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        deleteDialog.dismiss();
        permissionDialog.dismiss();
        super.onDestroy();
    }
}
