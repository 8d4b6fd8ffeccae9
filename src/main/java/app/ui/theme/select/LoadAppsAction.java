/*
 * When invoked, reads type-3 themes from the view model's database helper and publishes them
 * through its apps live data.
 */
package app.ui.theme.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadAppsAction extends Lambda implements Function0 {
    public final SelectViewModel viewModel;

    public LoadAppsAction(SelectViewModel selectViewModel) {
        super(0);
        this.viewModel = selectViewModel;
    }

    @Override
    public Object invoke() {
        SelectViewModel selectViewModel = this.viewModel;
        // postValue lets this run on a background thread.
        selectViewModel.apps.postValue(selectViewModel.lockHelper.getThemesByType(3));
        return Unit.INSTANCE;
    }
}
