/*
 * Manages the group locks. ConfigurationObserver reacts to configurationsLiveData from the view
 * model, and the rows are drawn by a ConfigurationAdapter that is given this activity. showMenu
 * builds a row's popup menu. editConfiguration builds the on/off dialog for a group, and
 * requestDeleteConfiguration opens the delete confirmation. selectedConfiguration carries the
 * group being deleted from that request to the confirm dialog. A native ad is loaded into flAds
 * and destroyed with the activity. A result of RESULT_OK from a launched screen reloads the list.
 */
package com.evtanix.applock.ui.activity.main.configuration;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.appbar.MaterialToolbar;

import app.ads.interstitial.NativeAdLoader;
import app.database.ConfigurationModel;
import app.lock.ui.configuration.listener.ActivateToggleListener;
import app.lock.ui.configuration.listener.AdCallbackListener;
import app.lock.ui.configuration.listener.ApplyConfigurationListener;
import app.lock.ui.configuration.listener.BackPressListener;
import app.lock.ui.configuration.listener.CancelDialogListener;
import app.lock.ui.configuration.listener.ConfigurationObserver;
import app.lock.ui.configuration.listener.ConfigurationViewModel;
import app.lock.ui.configuration.listener.CustomizeTimeClickListener;
import app.lock.ui.configuration.listener.DeleteConfigurationListener;
import app.lock.ui.configuration.listener.DismissAdditionalPermissionDialogListener;
import app.lock.ui.configuration.listener.DismissAndSaveListener;
import app.lock.ui.configuration.listener.DismissMainDialogListener;
import app.lock.ui.configuration.listener.DismissPopupTouchListener;
import app.lock.ui.configuration.listener.DismissSecondDialogListener;
import app.lock.ui.configuration.listener.EditConfigurationListener;
import app.lock.ui.configuration.listener.OverlayPermissionClickListener;
import app.lock.ui.configuration.listener.ShowDialogOrDetailListener;
import app.lock.ui.configuration.listener.ShowRenameDialogListener;
import app.lock.ui.configuration.listener.UsageAccessClickListener;
import app.ui.base.ViewModelActivity;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The group locks: each row shows a group's name, time window and days, with a switch that
 * activates it and a menu to change its time, rename it or delete it. Adding a group needs usage
 * access and the overlay permission first.
 */
public class ConfigurationActivity extends ViewModelActivity<ConfigurationViewModel> {
    /**
     * Rebuilt on every editConfiguration call, because its message and Yes listener depend on the
     * group. The previous dialog is dismissed first, so only one is on screen.
     */
    public AppCompatDialog activationDialog;
    /**
     * Built once and reused for every deletion. Which group it applies to comes from
     * selectedConfiguration, not from the dialog itself.
     */
    public AppCompatDialog confirmDialog;
    public AppCompatDialog renameDialog;
    public AppCompatDialog customizeTimeDialog;
    /** Asks for usage access. */
    public AlertDialog permissionDialog;
    /** Asks for the permission to show the lock screen over other apps. */
    public AlertDialog additionalPermissionDialog;
    public PopupWindow popupWindow;
    /**
     * Set by requestDeleteConfiguration just before confirmDialog opens. A later request
     * overwrites it.
     */
    public ConfigurationModel selectedConfiguration;
    public final List<ConfigurationModel> configurationItems = new ArrayList<>();
    public RecyclerView.Adapter mConfigAdapter;
    /**
     * Destroyed in onDestroy only if something has set it.
     */
    public NativeAd nativeAd;

    @Override
    public Class<ConfigurationViewModel> getViewModelClass() {
        return ConfigurationViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_configuration;
    }

    @Override
    public void setupViews() {
        ((MaterialToolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new BackPressListener(this));
        mConfigAdapter = new ConfigurationAdapter(this);
        RecyclerView recycler = findViewById(R.id.recyclerConfiguration);
        recycler.setAdapter(mConfigAdapter);
        ViewUtils.setupRecyclerView(recycler);

        View confirmView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_configuration, null, false);
        confirmView.findViewById(R.id.btnCancelDelete).setOnClickListener(new CancelDialogListener(this));
        confirmView.findViewById(R.id.btnYesDelete).setOnClickListener(new DismissAndSaveListener(this));
        // Cancel goes to CancelDialogListener and Yes to DismissAndSaveListener.
        confirmDialog = new AlertDialog.Builder(this).setView(confirmView).create();

        View usageView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_usage_data_access, null, false);
        usageView.findViewById(R.id.btnCancelUsageDataAccess).setOnClickListener(new DismissMainDialogListener(this));
        usageView.findViewById(R.id.btnGotoSettingUsageDataAccess).setOnClickListener(new UsageAccessClickListener(this));
        // Cancel goes to DismissMainDialogListener and the settings button to
        // UsageAccessClickListener.
        permissionDialog = new AlertDialog.Builder(this).setView(usageView).create();
        View overlayView = LayoutInflater.from(this).inflate(R.layout.dialog_permission_overlap, null, false);
        overlayView.findViewById(R.id.btnCancelOverlap).setOnClickListener(new DismissAdditionalPermissionDialogListener(this));
        overlayView.findViewById(R.id.btnGotoSettingOverlap).setOnClickListener(new OverlayPermissionClickListener(this));
        // Cancel goes to DismissAdditionalPermissionDialogListener and the settings button to
        // OverlayPermissionClickListener.
        additionalPermissionDialog = new AlertDialog.Builder(this).setView(overlayView).create();
        findViewById(R.id.btnAddGroup).setOnClickListener(new ShowDialogOrDetailListener(this));

        // The ad is requested as the last step, after every dialog has been built.
        NativeAdLoader.loadItemAd(this, findViewById(R.id.flAds), new AdCallbackListener(this));
    }

    @Override
    public void onViewModelReady() {
        // The observer is bound to this activity's lifecycle and attached only once the view model
        // is ready.
        getViewModel().configurationsLiveData.observe(this, new ConfigurationObserver(this));
    }

    /** The group's menu: its apps, time and days, rename, delete, or switch it on or off. */
    public void showMenu(View anchor, ConfigurationModel configuration) {
        // Inflated again for every row tap, so each menu listener is bound to that row's
        // configuration.
        View menu = LayoutInflater.from(this).inflate(R.layout.popup_configuration, null, false);
        menu.findViewById(R.id.tvActivate).setOnClickListener(new ApplyConfigurationListener(this, configuration));
        menu.findViewById(R.id.tvEditApps).setOnClickListener(new EditConfigurationListener(this, configuration));
        menu.findViewById(R.id.tvCustomizeTime).setOnClickListener(new CustomizeTimeClickListener(this, configuration));
        menu.findViewById(R.id.tvRename).setOnClickListener(new ShowRenameDialogListener(this, configuration));
        menu.findViewById(R.id.tvDelete).setOnClickListener(new DeleteConfigurationListener(this, configuration));
        menu.setOnTouchListener(new DismissPopupTouchListener(this));
        // The previous menu is closed before a new one opens, so two menus never show at once.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // Focusable, so a touch outside the menu closes it; a touch on the menu between its items
        // closes it through DismissPopupTouchListener.
        popupWindow = new PopupWindow(menu, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.showAsDropDown(anchor);
    }

    /** Asks whether to switch the group on (or off); the answer goes through ActivateToggleListener. */
    public void editConfiguration(ConfigurationModel configuration) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_activate_configuration, null, false);
        ((TextView) view.findViewById(R.id.tvActivateMessage)).setText(getString(
                configuration.active ? R.string.msg_deactivate_group : R.string.msg_activate_group, configuration.name));
        view.findViewById(R.id.btnYesActivate).setOnClickListener(new ActivateToggleListener(this, configuration));
        if (activationDialog != null) {
            activationDialog.dismiss();
        }
        activationDialog = new AlertDialog.Builder(this).setView(view).create();
        // Cancel is wired after the new dialog is built. The order does not matter, because the
        // click can only happen once the dialog is shown.
        view.findViewById(R.id.btnCancelActivate).setOnClickListener(new DismissSecondDialogListener(this));
        activationDialog.show();
        // setupDialog runs on the dialog after show.
        ViewUtils.setupDialog(this, activationDialog);
    }

    /** Asks to confirm the deletion of the group; DismissAndSaveListener deletes it. */
    public void requestDeleteConfiguration(ConfigurationModel configuration) {
        selectedConfiguration = configuration;
        Dialog dialog = confirmDialog;
        dialog.show();
        ViewUtils.setupDialog(this, confirmDialog);
    }

    /** A group was added or changed on the app picker: the list is loaded again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any screen started for a result from here reloads
        // the list when it returns RESULT_OK.
        if (resultCode == RESULT_OK) {
            getViewModel().loadConfigurations(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The popup exists only after a row's menu has been opened.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
