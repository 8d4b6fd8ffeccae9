/*
 * Shows the vault tab with four entries (images, videos, audio, files) and keeps a cached item
 * count for each. When the activity is created it checks storage permission without prompting,
 * starts a background count of all four types through VaultCountTask, and observes the view
 * model's results LiveData with VaultCountObserver, which writes the totals back into this
 * fragment's fields and labels. A tap on an entry opens PersonalListActivity for that type
 * together with its cached count; when that activity returns RESULT_OK, only the type it names is
 * recounted. The host is captured in onAttach as permission listener and pager callback, and a
 * native ad is loaded into the flAds container.
 */
package app.vault.tabs;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;
import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;

import app.ads.interstitial.NativeAdLoader;
import app.ui.main.listener.MainViewContract;
import app.ui.base.ViewModelFragment;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalFragment extends ViewModelFragment<PersonalViewModel> implements View.OnClickListener {
    /**
     * Passed to startActivityForResult in onClick and matched in onActivityResult; results with
     * any other request code are ignored.
     */
    public static final int REQUEST_CODE_LIST = 1997;

    /**
     * Cached per-type totals, written by VaultCountObserver and read in onClick as EXTRA_NUMBER;
     * they stay 0 until the first result arrives.
     */
    public int imageCount;
    public int videoCount;
    public int audioCount;
    public int fileCount;

    /**
     * The most recently loaded native ad, held so it can be destroyed when replaced or when the
     * view is destroyed.
     */
    public NativeAd interstitialAd;

    /**
     * Both are set in onAttach only when the host context has the matching type, so they can stay
     * null and every use checks for that.
     */
    public PermissionListener permissionListener;
    public MainViewContract pagerCallback;

    /**
     * reloadIfNeeded starts a count only once attached is true and while loading is false.
     */
    public boolean attached;
    public boolean loading;
    /**
     * When set, the next onResume clears it and reports the missing permission to the listener
     * exactly once.
     */
    public boolean permissionPending;

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so getView returns the inflated layout here.
        View K = getView();

        ((ImageView) K.findViewById(R.id.ivImages)).setOnClickListener(this);
        ((ImageView) K.findViewById(R.id.ivVideos)).setOnClickListener(this);
        ((ImageView) K.findViewById(R.id.ivAudios)).setOnClickListener(this);
        ((ImageView) K.findViewById(R.id.ivFiles)).setOnClickListener(this);

        // Each entry registers three tap targets (icon, backing view and label), and onClick maps
        // all three to the same type.
        K.findViewById(R.id.vImages).setOnClickListener(this);
        K.findViewById(R.id.vVideos).setOnClickListener(this);
        K.findViewById(R.id.vAudios).setOnClickListener(this);
        K.findViewById(R.id.vFiles).setOnClickListener(this);

        ((TextView) K.findViewById(R.id.tvImages)).setOnClickListener(this);
        ((TextView) K.findViewById(R.id.tvVideos)).setOnClickListener(this);
        ((TextView) K.findViewById(R.id.tvAudios)).setOnClickListener(this);
        ((TextView) K.findViewById(R.id.tvFiles)).setOnClickListener(this);

        // The check is silent so nothing is prompted at startup; its result is both stored as
        // loading and passed as the reload flag, and type 0 asks for all four types.
        loading = checkStoragePermission(false);
        loadCounts(loading, 0);
        // Bound to the view lifecycle, so updates stop reaching this fragment after onDestroyView
        // and resume with a new view.
        getViewModel().results.observe(getViewLifecycleOwner(), new VaultCountObserver(this));

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        View root = getView();
        // flAds is the container the native ad is placed into.
        View adContainer = root == null ? null : root.findViewById(R.id.flAds);
        Intrinsics.checkNotNullExpressionValue(adContainer, "flAds");
        NativeAdLoader.loadItemAd(context, (FrameLayout) adContainer, new NativeAdLoader.AdCallback() {
            @Override
            public void onAdLoaded(NativeAd interstitialAd) {
                // Release the previously shown ad before keeping the new one.
                NativeAd ad = PersonalFragment.this.interstitialAd;
                if (ad != null) {
                    ad.destroy();
                }

                PersonalFragment.this.interstitialAd = interstitialAd;
            }

            // Neither a failure nor a close changes the held ad.
            @Override
            public void onAdFailed(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The held ad is destroyed together with the view that displays it.
        NativeAd ad = this.interstitialAd;
        if (ad != null) {
            ad.destroy();
        }

        // Drop the activity callback so the activity no longer holds on to this fragment's views.
        pagerCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (permissionPending) {
            permissionPending = false;

            PermissionListener listener = permissionListener;
            if (listener != null) {
                listener.onPermissionMissing();
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // This write happens on every tap, even when the permission check below fails and nothing
        // opens.
        getViewModel().preferences.sharedPreferences.edit().putBoolean("KEY_IS_RELOAD", false).apply();

        // Passing true means a missing permission is reported to the listener instead of opening
        // the list.
        if (checkStoragePermission(true)) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent;
            intent = new Intent(context, PersonalListActivity.class);

            // A null view leaves id null, so no branch matches and the fallback opens images;
            // tapping tvVideos, for example, sends EXTRA_TYPE 2 with videoCount.
            Integer id = v == null ? null : v.getId();
            int count;

            // Map the tapped view to its vault type; anything else opens images.
            boolean condition = ((id != null && id == R.id.ivImages) || (id != null && id == R.id.tvImages));
            if (condition || (id != null && id == R.id.vImages)) {
                intent.putExtra("EXTRA_TYPE", 1);
                count = imageCount;
            } else {
                condition = ((id != null && id == R.id.ivVideos) || (id != null && id == R.id.tvVideos));
                if (condition || (id != null && id == R.id.vVideos)) {
                    intent.putExtra("EXTRA_TYPE", 2);
                    count = videoCount;
                } else {
                    condition = ((id != null && id == R.id.ivAudios) || (id != null && id == R.id.tvAudios));
                    if (condition || (id != null && id == R.id.vAudios)) {
                        intent.putExtra("EXTRA_TYPE", 3);
                        count = audioCount;
                    } else {
                        condition = ((id != null && id == R.id.ivFiles) || (id != null && id == R.id.tvFiles));
                        if (condition || (id != null && id == R.id.vFiles)) {
                            intent.putExtra("EXTRA_TYPE", 4);
                            count = fileCount;
                        } else {
                            intent.putExtra("EXTRA_TYPE", 1);
                            count = imageCount;
                        }
                    }
                }
            }

            // The count is whatever the observer last stored, 0 if no result has arrived yet.
            intent.putExtra("EXTRA_NUMBER", count);
            startActivityForResult(intent, REQUEST_CODE_LIST);
        }
    }

    /**
     * Asks the pager callback to show its rate dialog, then hands a VaultCountTask to
     * ViewUtils.execute; type 0 counts all four kinds and 1 to 4 count one, and reload is carried
     * into the VaultUpdate the task posts.
     */
    public final void loadCounts(boolean reload, int type) {
        MainViewContract callback = pagerCallback;
        if (callback != null) {
            callback.showRateDialog();
        }

        ViewUtils.execute(new VaultCountTask(type, getViewModel(), reload));
    }

    /**
     * Starts a full recount only when attached, not already loading, and storage permission is
     * held; loading is set first so later calls return early.
     */
    public final void reloadIfNeeded() {
        if (!attached || loading) {
            return;
        }

        if (checkStoragePermission(false)) {
            loading = true;
            loadCounts(true, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled list, cause no recount.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_LIST && data != null) {
            // The list activity reports which type changed; without the extra, images (1) are
            // recounted.
            int type = data.getIntExtra("EXTRA_TYPE", 1);
            loadCounts(true, type);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        attached = true;

        // The permission listener is taken only from a MainActivity host, while the pager callback
        // comes from any host implementing MainViewContract.
        if (context instanceof MainActivity) {
            permissionListener = (PermissionListener) context;
        }

        if (context instanceof MainViewContract) {
            pagerCallback = (MainViewContract) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_personal, container, false);
    }

    @Override
    public Class<PersonalViewModel> getViewModelClass() {
        // Tells the base fragment which view model class getViewModel provides.
        return PersonalViewModel.class;
    }

    /**
     * Below API 23 runtime permissions do not apply and it returns true; from M on it checks
     * WRITE_EXTERNAL_STORAGE, and when the grant is missing and notifyIfNecessary is true it also
     * tells the listener, returning the grant state either way.
     */
    public final boolean checkStoragePermission(boolean notifyIfNecessary) {
        int SDK = Build.VERSION.SDK_INT;
        boolean permissionGranted = true;
        if (SDK >= Build.VERSION_CODES.M) {
            permissionGranted = ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;

            if (!permissionGranted && notifyIfNecessary) {
                PermissionListener permissionListener = this.permissionListener;
                if (permissionListener != null) {
                    permissionListener.onPermissionMissing();
                }
            }
        }

        return permissionGranted;
    }

    /**
     * Lets the host react to a missing storage permission; called from onClick, from onResume and
     * through checkStoragePermission.
     */
    public interface PermissionListener {
        void onPermissionMissing();
    }
}
