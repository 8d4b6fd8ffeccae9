/*
 * Edits the app list of one group lock. setupViews takes the group id from EXTRA_ID, wires the
 * delete action, the add and save buttons, and builds the save-changes, permission and loading
 * dialogs. onViewModelReady hands the id to the view model, observes the title and item list, and
 * loads the group. Deleting an app changes the view model's configuration and the adapter in
 * memory and marks changed, so back then asks through the save-changes dialog. A RESULT_OK for
 * request 1999 loads the group again and passes RESULT_OK on to this screen's caller.
 */
package com.evtanix.applock.ui.activity.main.configuration.edit;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.database.ConfigurationModel;
import app.lock.config.click.BackPressListener;
import app.lock.config.click.CancelAndFinishListener;
import app.lock.config.click.CancelSecondDialogListener;
import app.lock.config.click.ConfirmConfigurationClickListener;
import app.lock.config.click.DismissFirstDialogListener;
import app.lock.config.click.EditConfigurationViewModel;
import app.lock.config.click.ItemListObserver;
import app.lock.config.click.LoadConfigurationFunction;
import app.lock.config.click.OverlayPermissionClickListener;
import app.lock.config.click.SaveGroupLockListener;
import app.lock.config.click.ToolbarTitleObserver;
import app.lock.config.click.UsageAccessClickListener;
import app.lock.ui.locked.list.AppLockListAdapter;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import kotlin.Unit;

/**
 * The apps of one group lock (EXTRA_ID): take some out, add more through the app picker, then save;
 * leaving with unsaved changes asks first.
 */
public class EditConfigurationActivity extends ViewModelActivity<EditConfigurationViewModel> {
    /**
     * The value is -1 when the intent carries no EXTRA_ID; it is passed to the view model as
     * selectedPosition.
     */
    public int configurationId;
    public AppCompatDialog saveChangesDialog;
    /** Asks for usage access. */
    public AppCompatDialog usageAccessDialog;
    /** Asks for the permission to show the lock screen over other apps. */
    public AppCompatDialog overlayDialog;
    public Dialog loadingDialog;
    public final AppLockListAdapter adapter = new AppLockListAdapter();
    /** An app was taken out since the group was last saved. */
    public boolean changed;

    @Override
    public Class<EditConfigurationViewModel> getViewModelClass() {
        return EditConfigurationViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_configuration;
    }

    @Override
    public void setupViews() {
        configurationId = getIntent().getIntExtra("EXTRA_ID", -1);
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressListener(this));
        RecyclerView recycler = findViewById(R.id.recyclerApps);
        // Until the configuration is loaded a delete does nothing; after that, the package leaves
        // both the configuration and the adapter's list in memory.
        adapter.deleteListener = (position, app) -> {
            ConfigurationModel configuration = getViewModel().configuration;
            if (configuration != null) {
                configuration.removePackage(app.appData.packageName);
                adapter.items.remove(app);
                // The list was changed directly, so the whole adapter is told to rebind.
                adapter.notifyDataSetChanged();
                changed = true;
            }
            return Unit.INSTANCE;
        };
        recycler.setAdapter(adapter);
        ViewUtils.setupRecyclerView(recycler);
        findViewById(R.id.btnAddApps).setOnClickListener(new ConfirmConfigurationClickListener(this));
        findViewById(R.id.btnConfirm).setOnClickListener(new SaveGroupLockListener(this));

        View save = LayoutInflater.from(this).inflate(R.layout.dialog_save_changes, null, false);
        save.findViewById(R.id.btnCancelSaveChanges).setOnClickListener(new CancelAndFinishListener(this));
        // Yes saves through the same listener as the confirm button.
        save.findViewById(R.id.btnYesSaveChanges).setOnClickListener(new SaveGroupLockListener(this));
        saveChangesDialog = new AlertDialog.Builder(this).setView(save).create();
        View usage = LayoutInflater.from(this).inflate(R.layout.dialog_permission_usage_data_access, null, false);
        usage.findViewById(R.id.btnCancelUsageDataAccess).setOnClickListener(new DismissFirstDialogListener(this));
        usage.findViewById(R.id.btnGotoSettingUsageDataAccess).setOnClickListener(new UsageAccessClickListener(this));
        usageAccessDialog = new AlertDialog.Builder(this).setView(usage).create();
        View overlay = LayoutInflater.from(this).inflate(R.layout.dialog_permission_overlap, null, false);
        overlay.findViewById(R.id.btnCancelOverlap).setOnClickListener(new CancelSecondDialogListener(this));
        overlay.findViewById(R.id.btnGotoSettingOverlap).setOnClickListener(new OverlayPermissionClickListener(this));
        overlayDialog = new AlertDialog.Builder(this).setView(overlay).create();
        View loading = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
        loadingDialog = new AlertDialog.Builder(this).setView(loading).create();
        // The cancel button only closes the dialog; it does not stop the load that load() started.
        loading.findViewById(R.id.btnCancelLoading).setOnClickListener(v -> loadingDialog.dismiss());
    }

    @Override
    public void onViewModelReady() {
        EditConfigurationViewModel viewModel = getViewModel();
        viewModel.selectedPosition = configurationId;
        viewModel.titleLiveData.observe(this, new ToolbarTitleObserver(this));
        viewModel.itemsLiveData.observe(this, new ItemListObserver(this));
        load();
    }

    private void load() {
        // changed is cleared on each load, so edits made before a reload no longer make back ask.
        changed = false;
        loadingDialog.show();
        ViewUtils.execute(new LoadConfigurationFunction(getViewModel(), false));
    }

    /** Apps were added on the app picker: the group is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and results leave the list as it is; setResult passes the change on to
        // this screen's caller.
        if (requestCode == 1999 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            load();
        }
    }

    @Override
    public void onBackPressed() {
        if (changed) {
            saveChangesDialog.show();
            ViewUtils.setupDialog(this, saveChangesDialog);
        } else {
            // With nothing changed, back leaves at once.
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity goes, so neither outlives it.
        loadingDialog.dismiss();
        saveChangesDialog.dismiss();
        super.onDestroy();
    }
}
