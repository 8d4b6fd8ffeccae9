package app.ui.base.viewmodel;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

public class AppAndroidViewModel extends c.p.a {

    public g.a.s.b_2 disposables = new g.a.s.b_2();

    public AppAndroidViewModel(Application application) {
        super(application);
        // The null check can only come after super(application), which must be the first
        // statement.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Subclasses that override a() should still call this, so that disposables.f() runs.
     */
    @Override
    public void a() {
        disposables.f();
    }
}
