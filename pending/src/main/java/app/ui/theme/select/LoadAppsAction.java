package app.ui.theme.select;

import i.l.b.k_2;

/**
 * Runs the same type-3 query as SelectViewModel.LoadAppsTask. The two must be kept in step.
 */
public final class LoadAppsAction extends k_2 implements i.l.a.a {
    public final SelectViewModel viewModel;

    public LoadAppsAction(SelectViewModel selectViewModel) {
        super(0);
        this.viewModel = selectViewModel;
    }

    @Override // i.l.a.a
    public Object a() {
        SelectViewModel selectViewModel = this.viewModel;
        selectViewModel.apps.j(selectViewModel.lockHelper.getThemesByType(3));
        return i.g_2.a;
    }
}
