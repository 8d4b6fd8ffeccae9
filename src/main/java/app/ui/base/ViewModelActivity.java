/*
 * Base activity that sets its layout, obtains its view model from an injected factory, then calls
 * setupViews and onViewModelReady in that order during onCreate. It stays registered on the
 * default EventBus only between onStart and onStop. On each resume it closes itself when a stored
 * finish-all flag is set, except for one overlay validation subclass.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evtanix.applock.ui.activity.password.overlay.activity.settings.OverlayValidationForSettingsActivity;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class ViewModelActivity<VM extends ViewModel> extends DaggerAppCompatActivity {

    public ViewModelProvider.Factory viewModelFactory;
    public VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        // Takes the view model from the store, creating it with the factory when missing
        viewModel = new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());

        // setupViews runs after viewModel is assigned, so subclasses can use the view model when
        // wiring their views.
        setupViews();

        onViewModelReady();
    }

    public abstract Class<VM> getViewModelClass();

    public abstract int getLayoutResId();

    public abstract void setupViews();

    public void onViewModelReady() {

    }

    public final VM getViewModel() {
        return viewModel;
    }

    /** Fragments of this activity are injected by the application's injector. */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((HasAndroidInjector) getApplication()).androidInjector();
    }

    /**
     * With sticky delivery, a sticky message posted before registration in onStart still reaches
     * this method on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (this instanceof OverlayValidationForSettingsActivity) return;

        // Close when the finish-all flag is set in the preferences
        if (getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_FINISH_ALL_ACTIVITY", false)) {
            // Only this activity is finished; the flag is read here but never cleared.
            finishWithTransition();
        }
    }

    public void finishWithTransition() {
        finishAfterTransition();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
