/*
 * Shows wallpaper themes in a list filled from SelectViewModel's apps LiveData. Pull-to-refresh
 * empties the list and reloads it through LoadAppsAction on the background executor. Both a theme
 * tapped in the list and a picture of the user's own end in ApplyThemeActivity. A chosen picture
 * first goes to UCropActivity, and its cropped path comes back wrapped as a type-3 ThemeModel that
 * takes the same onThemeSelected path. Themes whose background is bundled or already has a
 * download path open at once; any other theme waits for a network check on a new thread.
 */
package app.ui.theme.select;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;
import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;
import com.gun0912.tedpermission.TedPermission;

import app.config.network.ImageLoadListener;
import app.config.network.NetworkChecker;
import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;
import app.ui.base.ViewModelFragment;
import app.util.ViewUtils;

/** The wallpaper tab: backgrounds for the lock screen (themes of type 3). */
public final class ThemeSelectFragment extends ViewModelFragment<SelectViewModel> implements ThemeAdapter.ThemeSelectListener, SwipeRefreshLayout.OnRefreshListener {
    public ThemeAdapter adapter;

    @Override
    public Class<SelectViewModel> getViewModelClass() {
        return SelectViewModel.class;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theme_select, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ThemeAdapter(requireContext(), this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerWallpaper);
        recyclerView.setAdapter(adapter);
        ViewUtils.setupRecyclerView(recyclerView);
        ((SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(this);
        view.findViewById(R.id.btnSelectImage).setOnClickListener(new ThemeSelectClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and a recreated view does not stack duplicate observers.
        getViewModel().apps.observe(getViewLifecycleOwner(), new ItemsObserver(this));
        getViewModel().refreshing.observe(getViewLifecycleOwner(), new RefreshStopObserver(this));
    }

    @Override
    public void onRefresh() {
        // The list stays empty from here until apps emits the reloaded items.
        adapter.clear();
        ViewUtils.execute(new LoadAppsAction(getViewModel()));
    }

    /** Pictures are read from shared storage: asks for access when it is missing. */
    public boolean canSelectImage() {
        // Returns true only when access is already granted. Otherwise it starts the request and
        // returns false, so the caller must not open the picker on false.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        TedPermission.Builder request = TedPermission.with(requireContext());
        request.setPermissionListener(new NoOpSelectionCallback());
        request.setDeniedMessage(R.string.msg_denied_permission);
        request.setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        request.check();
        return false;
    }

    /**
     * A picture was chosen: it is cropped first (UCropActivity), then the crop is shown before it
     * becomes the lock screen's wallpaper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first result is the picked picture; its path is handed on for cropping, and a
        // cancelled pick or a result without data does nothing.
        if (requestCode == 1996 && resultCode == Activity.RESULT_OK && data != null) {
            startActivityForResult(new Intent(requireContext(), UCropActivity.class).putExtra("EXTRA_PATH", data.getStringExtra("EXTRA_PATH")), UCropActivity.REQUEST_CODE);
        } else if (requestCode == UCropActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Only the type (3, wallpaper) and the crop's output path, the 26th argument, carry
            // values of the crop; every other argument is an empty or zero default.
            ThemeModel wallpaper = new ThemeModel(0, 3, "", "", null, "", "", "", "", "", null, 0, 0, null, 0, 0, null, null,
                    0, 0, 0, 0, false, false, 0, UCropActivity.getOutputPath(data), "", "", "", "", "", false, Integer.MIN_VALUE);
            onThemeSelected(wallpaper);
        }
    }

    /** A wallpaper that must be downloaded first needs the network, as on the other tabs. */
    @Override
    public void onThemeSelected(ThemeModel themeModel) {
        // A bundled background (resource id other than 0) or a non-empty download path needs no
        // network, so the theme opens at once.
        if (themeModel.backgroundResId != 0 || !TextUtils.isEmpty(themeModel.backgroundDownload)) {
            openTheme(themeModel);
            return;
        }
        // The check runs and calls back on a new thread, so both callbacks switch to the UI thread
        // before touching the fragment's views or starting an activity.
        new Thread(new NetworkChecker(requireContext(), new ImageLoadListener() {
            @Override
            public void onLoadCompleted() {
                // The fragment may have been detached while the check ran; requireActivity would
                // throw an IllegalStateException then, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(() -> openTheme(themeModel));
            }

            @Override
            public void onCannotLoad() {
                if (!isAdded()) {
                    return;
                }
                requireActivity().runOnUiThread(new NetworkErrorToast(ThemeSelectFragment.this));
            }
        })).start();
    }

    private void openTheme(ThemeModel themeModel) {
        Intent intent = ApplyThemeActivity.newIntent(requireContext());
        intent.putExtra("EXTRA_DATA", themeModel);
        startActivityForResult(intent, ApplyThemeActivity.REQUEST_CODE);
    }
}
