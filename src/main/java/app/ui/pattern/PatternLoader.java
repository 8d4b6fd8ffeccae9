/*
 * Background task that reads the type 1 themes from the database helper and posts them to the view
 * model's themes LiveData for PatternListObserver.
 */
package app.ui.pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PatternLoader extends Lambda implements Function0 {
    public final PatternViewModel viewModel;

    public PatternLoader(PatternViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        PatternViewModel viewModel = this.viewModel;
        viewModel.themes.postValue(viewModel.lockHelper.getThemesByType(1));
        return Unit.INSTANCE;
    }
}
