package app.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that injects itself in onAttach and hands its own injector to child fragments
 * through androidInjector().
 */
public abstract class ViewModelFragment<VM extends ViewModel> extends Fragment implements HasAndroidInjector {

    public AndroidInjector<Object> androidInjector;

    public ViewModelProvider.Factory viewModelFactory;
    public VM viewModel;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach(context), so injected members are set by the time
        // the base attach work runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Takes the view model from the store, creating it with the factory when missing
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
    }

    public abstract Class<VM> getViewModelClass();

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the unregister in onStop, so events only arrive between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    public final VM getViewModel() {
        return viewModel;
    }

    public final void setDialogWidth(AlertDialog mDialog) {
        Rect displayRectangle = new Rect();
        Window window = requireActivity().getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "requireActivity().window");
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The frame is measured even when there is no dialog or window, but nothing is resized
        // then.
        if (mDialog != null) {
            Window window2 = mDialog.getWindow();
            if (window2 != null) {
                // The width is 95% of the visible frame, truncated: 1080 px gives 1026. -2 is
                // WRAP_CONTENT for the height.
                window2.setLayout((int) (((float) displayRectangle.width()) * 0.95f), -2);
            }
        }
    }
}
