/*
 * Shows the locked apps in a RecyclerView backed by an ad-capable adapter and builds two
 * confirmation dialogs each time the view is created. In onActivityCreated it observes the shared
 * repository's locked-items LiveData and installs the row toggle handler. A toggle is blocked with
 * a toast when the database helper reports the package as locked. A locked system settings app is
 * held in pendingSettingsItem behind a warning dialog, and any other item goes to the repository.
 * The listener classes in this package read the dialog and pending-item fields back from this
 * fragment. A native ad loaded for the flAds container is held until it is replaced or the view is
 * destroyed.
 */
package app.lock.settings.click;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.evtanix.applock.R;
import app.config.AppLockRepository;
import app.config.LockStateUpdate;
import app.ads.interstitial.NativeAdLoader;
import app.callback.ItemActionListener;
import app.ui.main.listener.MainViewContract;
import app.lock.state.AppItemViewState;
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver;
import app.lock.list.adapter2.AppLockAdsAdapter;
import app.ui.base.ViewModelFragment;
import app.util.ViewUtils;
import app.lock.util.ToastUtils;

public final class LockedAppsFragment extends ViewModelFragment<LockedAppsViewModel> {
    /**
     * Created once per fragment, so it outlives each view. onCreateView attaches it to a new
     * RecyclerView, and onResume refreshes its header flag.
     */
    public final AppLockAdsAdapter adapter = new AppLockAdsAdapter();
    /**
     * Set only when the attached context implements the contract. While it is null, the toggle
     * handler skips its host check and onResume keeps the header hidden.
     */
    public MainViewContract host;
    /**
     * Holds the latest loaded native ad. The previous ad is destroyed before being replaced, and
     * the held one is destroyed in onDestroyView.
     */
    public NativeAd nativeAd;
    /**
     * Holds a settings-app row that is waiting for confirmation in the warning dialog.
     * UnlockSettingsListener reads it, and toggling any other package clears it.
     */
    public AppItemViewState pendingSettingsItem;
    /**
     * Both dialogs are rebuilt on every onCreateView. The listener classes read these fields when
     * clicked and dismiss them only if they are non-null.
     */
    public AlertDialog unlockAllDialog;
    public AlertDialog unlockSettingsDialog;

    @Override
    public Class<LockedAppsViewModel> getViewModelClass() {
        return LockedAppsViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The repository is one shared static instance. Each use in this package first creates it
        // with a null argument when it is absent, then reads it back.
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository appLockRepository = AppLockRepository.instance;
        if (appLockRepository != null) {
            // Publishes the locked items first. The LiveData is then observed with the view
            // lifecycle owner, so delivery stops when this view is destroyed.
            appLockRepository.publishLockedItems();
        }
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository appLockRepository2 = AppLockRepository.instance;
        if (appLockRepository2 != null) {
            LiveData liveData = appLockRepository2.lockedItems;
            if (liveData != null) {
                liveData.observe(getViewLifecycleOwner(), new LockedItemsObserver(this));
            }
        }
        // onItemSelected is left empty, so only lock toggles on a row have any effect.
        this.adapter.adConfig = new ItemActionListener() {
            @Override
            public void onItemSelected(int position, AppItemViewState appItemViewState) {
            }

            @Override
            public void onItemLockToggled(int position, AppItemViewState appItemViewState) {
                MainViewContract host = LockedAppsFragment.this.host;
                boolean isSettingsApp = false;
                // A toggle is handled only when there is no host or the host reports its rate
                // dialog as shown. In every other case the tap is ignored without feedback.
                if (host == null || host.isRateDialogShown()) {
                    LockedAppsViewModel viewModel = (LockedAppsViewModel) LockedAppsFragment.this.getViewModel();
                    String packageName = appItemViewState.appData.getPackageName();
                    // Packages that the database helper reports as locked cannot be unlocked from
                    // here. A toast is shown and no state changes.
                    if (viewModel.appLockHelper.isPackageLocked(packageName)) {
                        ToastUtils.show(LockedAppsFragment.this.requireContext(), R.string.msg_cannot_unlock_app, 2);
                        return;
                    }
                    if (TextUtils.equals(appItemViewState.appData.getPackageName(), "com.android.settings")) {
                        isSettingsApp = true;
                    }
                    // For the settings app only a locked item is sent to the dialog. An unlocked
                    // one falls through to the common path below without clearing
                    // pendingSettingsItem.
                    if (isSettingsApp) {
                        // Unlocking the system settings app asks for confirmation first
                        if (appItemViewState.isLocked) {
                            // The item is held so UnlockSettingsListener can apply it after
                            // confirmation. The dialog is shown and then sized, and nothing
                            // changes until the user answers.
                            LockedAppsFragment.this.pendingSettingsItem = appItemViewState;
                            Dialog settingsDialog = LockedAppsFragment.this.unlockSettingsDialog;
                            if (settingsDialog != null) {
                                settingsDialog.show();
                            }
                            LockedAppsFragment.this.setDialogWidth(LockedAppsFragment.this.unlockSettingsDialog);
                            return;
                        }
                    } else {
                        LockedAppsFragment.this.pendingSettingsItem = null;
                    }
                    // Sets KEY_IS_RELOAD in the view model's shared preferences before the change
                    // is made. apply() writes the value asynchronously.
                    LockedAppsFragment.this.getViewModel().preferences.sharedPreferences.edit().putBoolean("KEY_IS_RELOAD", true).apply();
                    // A locked item is passed straight to updateItem. An unlocked one is wrapped
                    // in a LockStateUpdate, together with the context and the repository, and
                    // handed to ViewUtils.execute.
                    if (appItemViewState.isLocked) {
                        if (AppLockRepository.instance == null) {
                            AppLockRepository.instance = new AppLockRepository(null);
                        }
                        AppLockRepository appLockRepository = AppLockRepository.instance;
                        if (appLockRepository != null) {
                            Context context = LockedAppsFragment.this.requireContext();
                            appLockRepository.updateItem(context, appItemViewState);
                            return;
                        }
                        return;
                    }
                    if (AppLockRepository.instance == null) {
                        AppLockRepository.instance = new AppLockRepository(null);
                    }
                    AppLockRepository appLockRepository2 = AppLockRepository.instance;
                    if (appLockRepository2 != null) {
                        Context context = LockedAppsFragment.this.requireContext();
                        ViewUtils.execute(new LockStateUpdate(context, appItemViewState, appLockRepository2));
                    }
                }
            }
        };
        // Attaches UnlockClickListener, given this fragment, to the btnUnlockAll button in the
        // created view.
        View view = getView();
        AppCompatButton appCompatButton = view == null ? null : (AppCompatButton) view.findViewById(R.id.btnUnlockAll);
        appCompatButton.setOnClickListener(new UnlockClickListener(this));
    }

    /**
     * Inflates the list layout without attaching it, sets the adapter, builds both dialogs and
     * starts loading the native ad.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_locked, viewGroup, false);
        ((RecyclerView) view.findViewById(R.id.recyclerViewLocked)).setAdapter(this.adapter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerViewLocked);
        // The adapter is set before ViewUtils.setupRecyclerView configures the same RecyclerView.
        ViewUtils.setupRecyclerView(recyclerView);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        View unlockAllView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_unlock_all, (ViewGroup) null, false);
        alertDialogBuilder.setView(unlockAllView);
        // Dismisses any dialog left from an earlier view before the field is replaced, so the old
        // instance cannot stay on screen with no reference to it.
        AppCompatDialog alertDialog = this.unlockAllDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AlertDialog dialog = alertDialogBuilder.create();
        this.unlockAllDialog = dialog;
        Window window = dialog.getWindow();
        if (window != null) {
            // ColorDrawable(0) is a fully transparent colour, so the inflated layout's own
            // background shows instead of the default dialog window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) unlockAllView.findViewById(R.id.btnCancelUnlockAll)).setOnClickListener(new CancelUnlockListener(this));
        ((TextView) unlockAllView.findViewById(R.id.btnYesUnlockAll)).setOnClickListener(new UnlockAllListener(this));
        // The settings warning dialog follows the same pattern. Its unlock button applies
        // pendingSettingsItem, and its lock button only dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(requireContext());
        View settingsWarningView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_unlock_settings_warning, (ViewGroup) null, false);
        alertDialogBuilder2.setView(settingsWarningView);
        AppCompatDialog alertDialog2 = this.unlockSettingsDialog;
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
        }
        AlertDialog settingsDialog = alertDialogBuilder2.create();
        this.unlockSettingsDialog = settingsDialog;
        Window window2 = settingsDialog.getWindow();
        if (window2 != null) {
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        ((TextView) settingsWarningView.findViewById(R.id.btnUnlockUnlockSettings)).setOnClickListener(new UnlockSettingsListener(this));
        ((TextView) settingsWarningView.findViewById(R.id.btnLockUnlockSettings)).setOnClickListener(new LockSettingsListener(this));
        new ComponentName(requireContext(), AdminReceiver.class);
        Context context = requireContext();
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.flAds);
        // Only the latest loaded ad is kept; failures and close events are ignored.
        NativeAdLoader.loadShareAd(context, frameLayout, new NativeAdLoader.AdCallback() {
            @Override
            public void onAdFailed(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLoaded(NativeAd ad) {
                // Destroys any ad already held before storing the new one, so repeated loads do
                // not keep old ads alive.
                NativeAd previousAd = LockedAppsFragment.this.nativeAd;
                if (previousAd != null) {
                    previousAd.destroy();
                }
                LockedAppsFragment.this.nativeAd = ad;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Tears down in order: both dialogs are dismissed and the ad is destroyed, all before the
        // view goes away. The host stays until the fragment is detached.
        AppCompatDialog alertDialog = this.unlockAllDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        AppCompatDialog alertDialog2 = this.unlockSettingsDialog;
        if (alertDialog2 != null) {
            alertDialog2.dismiss();
        }
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Recomputes the header flag on every resume. The header is visible only when a host exists
     * and reports its rate dialog as shown, and then the whole list is redrawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        AppLockAdsAdapter appLockAdsAdapter = this.adapter;
        MainViewContract mainViewContract = this.host;
        boolean headerVisible = false;
        if (mainViewContract != null && mainViewContract.isRateDialogShown()) {
            headerVisible = true;
        }
        appLockAdsAdapter.isHeaderVisible = headerVisible;
        appLockAdsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement MainViewContract leaves host null.
        if (context instanceof MainViewContract) {
            this.host = (MainViewContract) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so later toggles and resumes see no host.
        this.host = null;
        super.onDetach();
    }
}
