package app.ui.base;

import android.os.Bundle;

import c.p.a0;
import c.p.c0;
import c.p.y;
import c.p.z;

import com.evtanix.applock.ui.activity.password.overlay.activity.settings.OverlayValidationForSettingsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base activity that sets the layout, gets its view model, then calls setupViews and
 * onViewModelReady in that order.
 */
public abstract class ViewModelActivity<VM extends y> extends e.a.f.a {

    public z viewModelFactory;
    public VM viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 means no content view is set here.
        if (getLayoutResId() != 0) {
            setContentView(getLayoutResId());
        }

        // Takes the view model from the store, creating it with the factory when missing
        z factory = viewModelFactory;
        c0 store = v();
        Class<VM> viewModelClass = getViewModelClass();
        String canonicalName = viewModelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key comes from the canonical name, so there is one model per class in this store.
        // Local and anonymous classes have no canonical name, hence the throw above.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        // A missing entry, or one of another class under this key, is replaced. The entry it
        // replaces gets a() called on it.
        if (!viewModelClass.isInstance(model)) {
            model = factory instanceof a0 ? ((a0) factory).b(key, viewModelClass) : factory.a(viewModelClass);
            y previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (VM) model;

        // viewModel is assigned before setupViews and onViewModelReady, so both can use
        // getViewModel().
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

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is paired with the unregister in onStop, so the activity only gets events while
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // This activity never closes on the finish-all flag.
        if (this instanceof OverlayValidationForSettingsActivity) return;

        // Close when the finish-all flag is set in the preferences
        if (getSharedPreferences("com.evtanix.applock", 0).getBoolean("KEY_FINISH_ALL_ACTIVITY", false)) {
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
