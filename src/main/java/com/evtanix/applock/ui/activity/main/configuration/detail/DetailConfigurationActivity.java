/*
 * Lets the user tick apps into a group lock and save it. setupViews wires the toolbar, the confirm
 * button and the app list, builds the permission and loading dialogs, and shows the loading one at
 * once. onViewModelReady then gives the view model the group index from EXTRA_ID, observes its
 * title and item list, and starts CreateGroupFunction; the item lists that follow close the
 * loading dialog and fill the adapter. A tap on an app must pass both permission checks before the
 * app is added or removed through the view model. saveGroup writes the group through appLockHelper
 * and, on success, ends the screen with RESULT_OK.
 */
package com.evtanix.applock.ui.activity.main.configuration.detail;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.google.android.material.appbar.MaterialToolbar;

import app.database.ConfigurationModel;
import app.lock.list.adapter.AppLockListAdapter;
import app.lock.ui.configuration.detail.listener.AddAppToGroupFunction;
import app.lock.ui.configuration.detail.listener.BackPressClickListener;
import app.lock.ui.configuration.detail.listener.ChildLockStateCallback;
import app.lock.ui.configuration.detail.listener.ConfirmStartClickListener;
import app.lock.ui.configuration.detail.listener.CreateGroupFunction;
import app.lock.ui.configuration.detail.listener.DetailConfigurationViewModel;
import app.lock.ui.configuration.detail.listener.DetailOverlayPermissionClickListener;
import app.lock.ui.configuration.detail.listener.DetailUsageAccessClickListener;
import app.lock.ui.configuration.detail.listener.DismissDialogClickListener;
import app.lock.ui.configuration.detail.listener.DismissProgressClickListener;
import app.lock.ui.configuration.detail.listener.LockStateCallback;
import app.lock.ui.configuration.detail.listener.RemoveAppFromGroupFunction;
import app.lock.ui.configuration.detail.listener.RenameDialogObserver;
import app.lock.util.ToastUtils;
import app.permission.PermissionChecker;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import kotlin.Unit;

/**
 * Picks the apps of a group lock: a new group (named when it is saved) or, with EXTRA_ID, the
 * apps to add to an existing one.
 */
public class DetailConfigurationActivity extends ViewModelActivity<DetailConfigurationViewModel> {
    /**
     * Never created in this class; onDestroy dismisses it only once it has been set.
     */
    public AppCompatDialog renameDialog;
    public AppCompatDialog progressDialog;
    /** Asks for usage access. */
    public AppCompatDialog usageAccessDialog;
    /** Asks for the permission to show the lock screen over other apps. */
    public AppCompatDialog overlayDialog;
    public final AppLockListAdapter adapter = new AppLockListAdapter();

    @Override
    public Class<DetailConfigurationViewModel> getViewModelClass() {
        return DetailConfigurationViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail_configuration;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressClickListener(this));
        findViewById(R.id.btnConfirm).setOnClickListener(new ConfirmStartClickListener(this));
        RecyclerView recycler = findViewById(R.id.recyclerApps);
        recycler.setAdapter(adapter);
        ViewUtils.setupRecyclerView(recycler);
        // Usage access is checked first, so when both permissions are missing a tap shows only the
        // usage-access dialog.
        adapter.setItemClickListener((position, item) -> {
            // As on the group list: an app is picked only with usage access and the overlay permission.
            if (!PermissionChecker.hasUsageAccess(this)) {
                usageAccessDialog.show();
                return Unit.INSTANCE;
            }
            if (!PermissionChecker.canDrawOverlays(this)) {
                overlayDialog.show();
                return Unit.INSTANCE;
            }
            DetailConfigurationViewModel viewModel = getViewModel();
            // The item's current state picks the direction: a locked app is taken out with
            // LockStateCallback, and an unlocked one is added with ChildLockStateCallback.
            ViewUtils.execute(item.isLocked
                    ? new RemoveAppFromGroupFunction(viewModel, item, new LockStateCallback(this))
                    : new AddAppToGroupFunction(viewModel, item, new ChildLockStateCallback(this)));
            // The listener is a Kotlin function type, so every path returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });

        View usage = LayoutInflater.from(this).inflate(R.layout.dialog_permission_usage_data_access, null, false);
        usage.findViewById(R.id.btnCancelUsageDataAccess).setOnClickListener(new DismissDialogClickListener(this));
        usage.findViewById(R.id.btnGotoSettingUsageDataAccess).setOnClickListener(new DetailUsageAccessClickListener(this));
        // The click listener reads these dialog fields only when a tap happens, so building them
        // after the listener is attached still leaves them set before any tap.
        usageAccessDialog = new AlertDialog.Builder(this).setView(usage).create();
        View overlay = LayoutInflater.from(this).inflate(R.layout.dialog_permission_overlap, null, false);
        overlayDialog = new AlertDialog.Builder(this).setView(overlay).create();
        overlay.findViewById(R.id.btnCancelOverlap).setOnClickListener(v -> overlayDialog.dismiss());
        overlay.findViewById(R.id.btnGotoSettingOverlap).setOnClickListener(new DetailOverlayPermissionClickListener(this));

        View progress = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null, false);
        progress.findViewById(R.id.btnCancelLoading).setOnClickListener(new DismissProgressClickListener(this));
        progressDialog = new AlertDialog.Builder(this).setView(progress).create();
        // Shown at once; the item-list observer in onViewModelReady closes it when the apps
        // arrive.
        progressDialog.show();
    }

    @Override
    public void onViewModelReady() {
        DetailConfigurationViewModel viewModel = getViewModel();
        // The value is -1 when the intent carries no EXTRA_ID.
        viewModel.groupIndex = getIntent().getIntExtra("EXTRA_ID", -1);
        viewModel.titleLiveData.observe(this, new RenameDialogObserver(this));
        viewModel.itemsLiveData.observe(this, items -> {
            // Every item list dismisses the dialog; after the first list this has no visible
            // effect.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            adapter.update(items);
        });
        // Starts the view model's loading, which feeds titleLiveData and itemsLiveData observed
        // above.
        ViewUtils.execute(new CreateGroupFunction(viewModel));
    }

    /**
     * Saves the group under the name: a new group as a new row (all day, every day, off until it
     * is switched on), an existing one with the apps picked here added.
     */
    public void saveGroup(String name) {
        DetailConfigurationViewModel viewModel = getViewModel();
        ConfigurationModel group = viewModel.group;
        // With no group loaded yet, nothing is saved, no message is shown and the screen stays
        // open.
        if (group == null) {
            return;
        }
        group.name = name;
        boolean saved;
        if (viewModel.isNewGroup()) {
            // A new group gets defaultSetting, all seven days in the 0 = Sunday numbering the
            // group list reads, and an end of 23:59; its start time is left as the model holds it.
            group.defaultSetting = true;
            group.every = "0,1,2,3,4,5,6";
            group.endHour = 23;
            group.endMinute = 59;
            saved = viewModel.appLockHelper.insertConfiguration(group);
        } else {
            // Each package in the temporary comma list joins the group unless it is empty or
            // already present; for example, a temporary list of "a,b," with a package list of [a]
            // adds only b.
            for (String packageName : group.getPackageAppLockTemp().split(",")) {
                if (!packageName.isEmpty() && !group.getPackageList().contains(packageName)) {
                    group.addPackage(packageName);
                }
            }
            // childPackages is written back empty together with the merged package list.
            group.childPackages = "";
            saved = viewModel.appLockHelper.updateConfiguration(group);
        }
        // On success the screen returns RESULT_OK and closes; on failure it stays open so saving
        // can be tried again.
        if (saved) {
            ToastUtils.show(this, R.string.msg_update_group_lock_successfully, 4);
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.show(this, R.string.msg_update_group_lock_failed, 5);
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity goes, so neither outlives its window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        super.onDestroy();
    }
}
