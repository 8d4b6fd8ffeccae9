package app.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.fragment.app.Fragment;

import c.b.c.g_2;
import c.p.a0;
import c.p.c0;
import c.p.y;
import c.p.z;

import app.pinlock.j_2;

import e.a.e_2;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment that injects itself in N and hands its own injector to child fragments through
 * g().
 */
public abstract class ViewModelFragment extends Fragment implements e_2 {

    public e.a.d_2<Object> androidInjector;

    public z viewModelFactory;
    public y viewModel;

    @Override
    public void N(Context context) {
        // Walk up the parent fragments, then the activity and the application, to find an injector
        Fragment f = this;
        // Each pass moves f one step up. The nearest e_2 ancestor is used before the activity or
        // the application.
        while(true) {
            f = f.A;
            if (f == null) {
                c.n.b.e_2 fa = n();
                Object owner = fa;
                // The activity is tried before the application. If neither is an e_2, the
                // IllegalArgumentException names this fragment's class.
                if (!(fa instanceof e_2)) {
                    if (fa.getApplication() instanceof e_2) {
                        owner = fa.getApplication();
                    } else {
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    }
                }

                e_2 injectorOwner = (e_2) owner;

                // 3 is Log.DEBUG, the same check as in the branch below.
                if (Log.isLoggable("dagger.android.support", 3)) {
                    Log.d("dagger.android.support",
                            String.format("An injector for %s was found in %s",
                                    getClass().getCanonicalName(),
                                    injectorOwner.getClass().getCanonicalName()));
                }

                e.a.a<Object> injector = injectorOwner.g();
                j_2.a(injector,
                        "%s.androidInjector() returned null",
                        injectorOwner.getClass());

                // Injection runs before super.N(context), so injected members are set by the time
                // the base attach work runs.
                injector.a(this);

                super.N(context);
                return;
            } else if (f instanceof e_2) {
                e_2 injectorOwner = (e_2) f;
                if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
                    Log.d("dagger.android.support",
                            String.format("An injector for %s was found in %s",
                                    getClass().getCanonicalName(),
                                    injectorOwner.getClass().getCanonicalName()));
                }

                e.a.a<Object> injector = injectorOwner.g();
                j_2.a(injector,
                        "%s.androidInjector() returned null",
                        injectorOwner.getClass());

                injector.a(this);

                super.N(context);
                return;
            }
        }
    }

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
        // Takes the view model from the store, creating it with the factory when missing
        z factory = viewModelFactory;
        c0 store = v();
        Class viewModelClass = getViewModelClass();
        String canonicalName = viewModelClass.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        y model = store.a.get(key);
        if (!viewModelClass.isInstance(model)) {
            model = factory instanceof a0 ? ((a0) factory).b(key, viewModelClass) : factory.a(viewModelClass);
            y previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = model;
    }

    public abstract Class getViewModelClass();

    @Override
    public void Y() {
        this.I = true;
        // This is paired with the unregister in Z, so events only arrive between Y and Z.
        EventBus.getDefault().register(this);
    }

    @Override
    public void Z() {
        EventBus.getDefault().unregister(this);
        this.I = true;
    }

    @Override
    public e.a.a g() {
        return androidInjector;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
    }

    public final y getViewModel() {
        return viewModel;
    }

    public final void setDialogWidth(g_2 mDialog) {
        Rect displayRectangle = new Rect();
        Window window = e0().getWindow();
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
