package app.ui.base.viewmodel;

import c.p.y;

public class ViewModelWithDisposables extends y {

    public g.a.s.b_2 disposables = new g.a.s.b_2();

    /**
     * Subclasses that override a() should call super, or disposables.f() never runs.
     */
    @Override
    public void a() {
        disposables.f();
    }
}
