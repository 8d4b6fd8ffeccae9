/*
 * Background task that reads the type 2 themes from the database helper and posts them into the
 * view model's themes LiveData for ThemeListObserver to show.
 */
package app.ui.keypad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeypadLoader extends Lambda implements Function0 {
    public final KeypadViewModel viewModel;

    public KeypadLoader(KeypadViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        KeypadViewModel viewModel = this.viewModel;
        viewModel.themes.postValue(viewModel.lockHelper.getThemesByType(2));
        return Unit.INSTANCE;
    }
}
