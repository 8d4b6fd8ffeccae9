/*
 * Shows the list of apps with lock switches and native ad rows, and turns taps on those rows into
 * repository updates or system intents. Items reach the adapter through the shared
 * AppLockRepository's itemsState, which is observed for the lifetime of the view. Taps come back
 * through the ItemActionListener set in onActivityCreated. An unlock of the system settings app
 * waits in selectedItem while the warning dialog, built in onCreateView, waits for
 * UnlockSettingsClickListener or CancelUnlockClickListener. Native ads arrive through
 * AdLoadedCallback into pendingAds, are copied into ad rows by refreshItems, and are destroyed in
 * onDestroyView, while the host set in onAttach gates both the item actions and the header row.
 */
package app.ui.main.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemActionListener;
import app.config.AppLockRepository;
import app.config.LockStateUpdate;
import app.lock.list.adapter2.AppLockAdapter;
import app.lock.state.AdsViewState;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;
import app.support.PreferenceUtils;
import app.ui.base.ViewModelFragment;
import app.ui.main.listener.MainViewContract;
import app.util.ViewUtils;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import app.lock.util.ToastUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AppLockListFragment extends ViewModelFragment<AppLockListViewModel> {
    /**
     * Attached to the RecyclerView in onCreateView. refreshItems walks its mItemViewStateList, and
     * its adConfig holds the tap handler set in onActivityCreated.
     */
    public final AppLockAdapter adapter = new AppLockAdapter();
    /**
     * Read by AdLoadedCallback and AdLoadListener. While it is null, loaded ads stay queued in
     * pendingAds and those callbacks do not call refreshItems.
     */
    public AdLoader adLoader;
    /**
     * Set in onAttach only when the context implements MainViewContract. While it is null, both
     * item actions run without a further check and onResume hides the adapter header.
     */
    public MainViewContract host;
    /**
     * Holds the locked system settings item while the warning dialog is open, so
     * UnlockSettingsClickListener knows which item to update. Toggling any other package resets it
     * to null.
     */
    public AppItemViewState selectedItem;
    /**
     * Replaced on every onCreateView and dismissed in onDestroyView. Both buttons of the dialog
     * dismiss it too.
     */
    public AlertDialog unlockDialog;
    /**
     * onDestroyView destroys each ad and then empties the list.
     */
    public final ArrayList<NativeAd> pendingAds = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The shared repository is created lazily. The same null check comes before each use of
        // the repository, so the code works whichever path needs the repository first.
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository repository = AppLockRepository.instance;
        if (repository != null) {
            LiveData liveData = repository.itemsState;
            if (liveData != null) {
                // Observing with the view's lifecycle owner ends the updates when the view is
                // destroyed, so a recreated view does not leave earlier observers stacked up.
                liveData.observe(getViewLifecycleOwner(), new ItemListObserver(this));
            }
        }
        // Despite its name, adConfig receives the adapter's ItemActionListener. onItemSelected
        // requests an uninstall and onItemLockToggled changes an item's lock state.
        this.adapter.adConfig = new ItemActionListener() {
            @Override
            public void onItemSelected(int i, AppItemViewState appItemViewState) {
                Intrinsics.checkNotNullParameter(appItemViewState, "appLockItemItemViewState");
                AppLockListFragment appLockListFragment = AppLockListFragment.this;
                MainViewContract mainViewContract = appLockListFragment.host;
                // The tap is acted on only when there is no host or the host reports
                // isRateDialogShown as true; otherwise it is ignored.
                if (mainViewContract == null || mainViewContract.isRateDialogShown()) {
                    // A DELETE intent with a package: URI asks the system to uninstall that app.
                    // NEW_TASK lets the request start as its own task.
                    Intent intent = new Intent("android.intent.action.DELETE");
                    intent.setData(Uri.parse(Intrinsics.stringPlus("package:", appItemViewState.appData.getPackageName())));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appLockListFragment.startActivity(intent);
                    // Both flags are cleared after the uninstall request has been started; apply
                    // writes them asynchronously.
                    SharedPreferences.Editor edit = appLockListFragment.getViewModel().preferences.sharedPreferences.edit();
                    edit.putBoolean("KEY_IS_RELOAD", false);
                    edit.apply();
                    PreferenceUtils.putBoolean(appLockListFragment.getViewModel().preferences.sharedPreferences, "KEY_IS_SHOW_PASSWORD_UNINSTALL", false);
                }
            }

            @Override
            public void onItemLockToggled(int i, AppItemViewState appItemViewState) {
                Intrinsics.checkNotNullParameter(appItemViewState, "appLockItemItemViewState");
                AppLockListFragment appLockListFragment = AppLockListFragment.this;
                MainViewContract mainViewContract = appLockListFragment.host;
                if (mainViewContract == null || mainViewContract.isRateDialogShown()) {
                    AppLockListViewModel viewModel = (AppLockListViewModel) appLockListFragment.getViewModel();
                    String packageName = appItemViewState.appData.getPackageName();
                    Intrinsics.checkNotNullParameter(packageName, "packageName");
                    // A package that appLockHelper reports as locked cannot be toggled from here.
                    // The user only sees a toast, and no preference or repository change happens.
                    if (viewModel.appLockHelper.isPackageLocked(packageName)) {
                        ToastUtils.show(appLockListFragment.requireContext(), R.string.msg_cannot_unlock_app, 2);
                    } else {
                        if (TextUtils.equals(appItemViewState.appData.getPackageName(), "com.android.settings")) {
                            // Unlocking the system settings asks for confirmation first
                            if (appItemViewState.isLocked) {
                                // The early return leaves the repository update to
                                // UnlockSettingsClickListener, which reads selectedItem once the
                                // user confirms. The preference writes below are skipped on this
                                // path.
                                appLockListFragment.selectedItem = appItemViewState;
                                Dialog dialog = appLockListFragment.unlockDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                                appLockListFragment.setDialogWidth(appLockListFragment.unlockDialog);
                                return;
                            }
                        } else {
                            // Only other packages clear selectedItem. A settings item that is not
                            // locked falls through to the update with selectedItem left as it was.
                            appLockListFragment.selectedItem = null;
                        }
                        // Before any repository change, KEY_IS_RELOAD is set to true and
                        // KEY_LOCK_SETTING_APP is reset to 0, each through its own editor and
                        // apply.
                        SharedPreferences.Editor edit = appLockListFragment.getViewModel().preferences.sharedPreferences.edit();
                        edit.putBoolean("KEY_IS_RELOAD", true);
                        edit.apply();
                        SharedPreferences.Editor edit2 = appLockListFragment.getViewModel().preferences.sharedPreferences.edit();
                        edit2.putInt("KEY_LOCK_SETTING_APP", 0);
                        edit2.apply();
                        // A locked item goes straight to updateItem. An unlocked one is locked
                        // through a LockStateUpdate passed to execute.
                        if (appItemViewState.isLocked) {
                            if (AppLockRepository.instance == null) {
                                AppLockRepository.instance = new AppLockRepository(null);
                            }
                            AppLockRepository repository = AppLockRepository.instance;
                            if (repository != null) {
                                Context context = appLockListFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                repository.updateItem(context, appItemViewState);
                            }
                        } else {
                            if (AppLockRepository.instance == null) {
                                AppLockRepository.instance = new AppLockRepository(null);
                            }
                            AppLockRepository repository = AppLockRepository.instance;
                            if (repository != null) {
                                Context context = appLockListFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                Intrinsics.checkNotNullParameter(context, "context");
                                Intrinsics.checkNotNullParameter(appItemViewState, "appLockItemViewState");
                                ViewUtils.execute(new LockStateUpdate(context, appItemViewState, repository));
                            }
                        }
                    }
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The RecyclerView gets the shared adapter before ViewUtils.setupRecyclerView runs on it.
        View inflate = layoutInflater.inflate(R.layout.fragment_az, viewGroup, false);
        ((RecyclerView) inflate.findViewById(R.id.recyclerViewFull)).setAdapter(this.adapter);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewFull);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "view.recyclerViewFull");
        ViewUtils.setupRecyclerView(recyclerView);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View inflate2 = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_unlock_settings_warning, (ViewGroup) null, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "from(requireContext()).inflate(R.layout.dialog_unlock_settings_warning, null, false)");
        builder.setView(inflate2);
        // A dialog left over from an earlier view is dismissed before it is replaced, so it does
        // not stay on screen after the view is recreated.
        AlertDialog alertDialog = this.unlockDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // The new dialog is kept in unlockDialog, where onItemLockToggled shows it and both of its
        // buttons close it.
        AlertDialog create = builder.create();
        this.unlockDialog = create;
        Window window = create.getWindow();
        // getWindow can return null, and in that case the background call is skipped.
        if (window != null) {
            PreferenceUtils.setWindowBackground(0, window);
        }
        ((TextView) inflate2.findViewById(R.id.btnUnlockUnlockSettings)).setOnClickListener(new UnlockSettingsClickListener(this));
        ((TextView) inflate2.findViewById(R.id.btnLockUnlockSettings)).setOnClickListener(new CancelUnlockClickListener(this));
        new ComponentName(requireContext(), AdminReceiver.class);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Closes the warning dialog and destroys every queued ad before emptying the queue.
        AlertDialog alertDialog = this.unlockDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        Iterator<NativeAd> it = this.pendingAds.iterator();
        while (it.hasNext()) {
            it.next().destroy();
        }
        this.pendingAds.clear();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLockAdapter appLockAdapter = this.adapter;
        MainViewContract mainViewContract = this.host;
        // The header shows only when a host exists and reports isRateDialogShown.
        // notifyDataSetChanged rebinds every row so that the flag takes effect on each resume.
        appLockAdapter.isHeaderVisible = mainViewContract != null && mainViewContract.isRateDialogShown();
        appLockAdapter.notifyDataSetChanged();
    }

    /**
     * Copies each queued ad in turn into every AdsViewState row, notifying the adapter after each; with
     * two queued ads, the rows end up holding the second. Any exception is printed and ends the
     * pass.
     */
    public final void refreshItems() {
        try {
            // When the queue is empty, no row is written and the adapter is not notified.
            if (this.pendingAds.size() > 0) {
                Iterator<NativeAd> it = this.pendingAds.iterator();
                while (it.hasNext()) {
                    NativeAd nativeAd = it.next();
                    AppLockAdapter appLockAdapter = this.adapter;
                    // Every ad row of the list shows the current ad
                    for (LockItemViewState item : appLockAdapter.mItemViewStateList) {
                        if (item instanceof AdsViewState) {
                            ((AdsViewState) item).unifiedNativeAd = nativeAd;
                        }
                    }
                    appLockAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that does not implement MainViewContract leaves host unchanged.
        if (context instanceof MainViewContract) {
            this.host = (MainViewContract) context;
        }
    }

    /**
     * Names AppLockListViewModel as this fragment's view model type. The item callbacks rely on
     * this when they read its preferences and appLockHelper.
     */
    @Override
    public Class<AppLockListViewModel> getViewModelClass() {
        return AppLockListViewModel.class;
    }
}
