/*
 * Lists keypad themes with pull-to-refresh and opens the apply-theme screen for a tapped theme.
 * KeypadViewModel loads the list in the background, and ThemeListObserver passes it to the adapter
 * and stops the spinner. onRefresh clears the adapter and schedules a new KeypadLoader. The
 * adapter must exist from onViewCreated before the observers added in onActivityCreated deliver
 * data. A tap is debounced and then either opens ApplyThemeActivity, runs a network check, or
 * stops at a storage permission request, and a RESULT_OK from that screen triggers a refresh.
 */
package app.ui.keypad;

import app.lock.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.config.network.ImageLoadListener;
import app.config.network.NetworkChecker;
import app.model.ThemeModel;
import app.theme.adapter.ThemeAdapter;
import app.ui.base.ViewModelFragment;
import app.util.ViewUtils;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import com.gun0912.tedpermission.TedPermission;

public final class KeypadFragment extends ViewModelFragment<KeypadViewModel> implements ThemeAdapter.ThemeSelectListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onViewCreated and read by both observers and onRefresh; it is null until the view
     * exists.
     */
    public ThemeAdapter adapter;
    /**
     * Uptime in milliseconds of the last tap, stored even for ignored taps; it starts at 0, so the
     * first tap passes once the device has been up more than 800 ms.
     */
    public long lastClickTime;

    @Override
    public Class<KeypadViewModel> getViewModelClass() {
        return KeypadViewModel.class;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers are bound to the view lifecycle, so they are dropped when the view is
        // destroyed and added again if it is recreated.
        getViewModel().themes.observe(getViewLifecycleOwner(), new ThemeListObserver(this));
        getViewModel().refreshing.observe(getViewLifecycleOwner(), new RefreshFlagObserver(this));
        View view = getView();
        ((SwipeRefreshLayout) (view == null ? null : view.findViewById(R.id.swipeRefreshLayout))).setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        ThemeAdapter themeAdapter = this.adapter;
        if (themeAdapter != null) {
            themeAdapter.clear();
        }
        // The flag is set to false, which RefreshFlagObserver ignores; the spinner stops only when
        // the loader's new list reaches ThemeListObserver.
        KeypadViewModel vm = (KeypadViewModel) getViewModel();
        vm.refreshing.setValue(Boolean.FALSE);
        ViewUtils.execute(new KeypadLoader(vm));
    }

    @Override
    public void onThemeSelected(ThemeModel themeModel) {
        long currentTime = SystemClock.uptimeMillis();
        // Ignore taps that come within 800 ms of the previous one.
        if (currentTime - this.lastClickTime <= 800) {
            // Updating the time here too keeps a run of quick taps blocked: taps at 1000, 1500 and
            // 2100 ms are 500 and 600 ms apart, so only the first one acts.
            this.lastClickTime = currentTime;
            return;
        }
        this.lastClickTime = currentTime;
        // A theme with backgroundResId 0 goes through one of two checks; any other theme opens the
        // apply screen at once.
        if (themeModel.backgroundResId == 0) {
            // An empty download value leads to the network check; a non-empty one first needs
            // storage write access.
            if (TextUtils.isEmpty(themeModel.backgroundDownload)) {
                Context context = requireContext();
                ImageLoadListener imageLoadListener = new ImageLoadListener() {
                    @Override
                    public void onLoadCompleted() {
                        // The screen may be gone by the time the check ends.
                        if (!KeypadFragment.this.isAdded()) {
                            return;
                        }
                        Context fragmentContext = KeypadFragment.this.requireContext();
                        Intent intent = ApplyThemeActivity.newIntent(fragmentContext);
                        intent.putExtra("EXTRA_DATA", themeModel);
                        KeypadFragment.this.startActivityForResult(intent, 2007);
                        KeypadFragment.this.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                ToastUtils.cancelToast();
                            }
                        });
                    }

                    @Override
                    public void onCannotLoad() {
                        if (!KeypadFragment.this.isAdded()) {
                            return;
                        }
                        Activity activity = KeypadFragment.this.requireActivity();
                        KeypadFragment keypadFragment = KeypadFragment.this;
                        activity.runOnUiThread(new NetworkToastRunnable(keypadFragment));
                    }
                };
                // The check runs on its own thread so the tap handler returns at once; toast work
                // is posted back with runOnUiThread.
                new Thread(new NetworkChecker(context, imageLoadListener)).start();
                return;
            }
            boolean writablePermission = true;
            // A result of 0 means granted; below API 23 the permission is granted at install, so
            // no request is made.
            if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                SharedPreferences.Editor editor = getViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("KEY_IS_RELOAD", false);
                editor.apply();
                TedPermission.Builder request = TedPermission.with(requireContext());
                // The listener does nothing on grant, so the apply screen does not open after the
                // prompt and the theme has to be tapped again.
                request.setPermissionListener(new EmptyPermissionCallback());
                request.setDeniedMessage(R.string.msg_denied_permission);
                request.setPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
                request.check();
                writablePermission = false;
            }
            if (!writablePermission) {
                return;
            }
        }
        Context context = requireContext();
        Intent intent = ApplyThemeActivity.newIntent(context);
        intent.putExtra("EXTRA_DATA", themeModel);
        // The result returns to onActivityResult, which refreshes only for
        // ApplyThemeActivity.REQUEST_CODE with RESULT_OK.
        startActivityForResult(intent, 2007);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ApplyThemeActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onRefresh();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_keypad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = requireContext();
        // Passing this fragment as listener routes adapter taps to onThemeSelected.
        this.adapter = new ThemeAdapter(context, this);
        ((RecyclerView) view.findViewById(R.id.recyclerKeypad)).setAdapter(this.adapter);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerKeypad);
        ViewUtils.setupRecyclerView(recyclerView);
    }
}
