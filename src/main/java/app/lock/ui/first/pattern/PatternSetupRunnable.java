/*
 * Work unit that saves the drawn pattern through the pattern DAO and then writes a default theme
 * with its own literal settings.
 */
package app.lock.ui.first.pattern;

import app.data.db.pattern.PatternList;
import app.data.db.pattern.PatternListWrapper;
import app.util.ViewUtils;
import app.model.ThemeModel;

public final class PatternSetupRunnable implements Runnable {
    public final PatternSetupViewModel viewModel;

    public PatternSetupRunnable(PatternSetupViewModel patternSetupViewModel) {
        this.viewModel = patternSetupViewModel;
    }

    // Stores the drawn pattern and updates the default theme.
    @Override // java.lang.Runnable
    public final void run() {
        PatternSetupViewModel viewModel = this.viewModel;
        // patternPoints is read at run time, so run this after confirmation; resetPattern empties
        // the list, and running after it would store an empty pattern.
        PatternList patternList = new PatternList(ViewUtils.toPatternDots(viewModel.patternPoints));
        PatternListWrapper patternListWrapper = new PatternListWrapper(patternList);
        viewModel.patternDao.insert(patternListWrapper);
        viewModel.appLockHelper.updateDefaultTheme(new ThemeModel(0, 1, null, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null,
                0, 0, 0, 0, false, false, 0, null, null, null, null, null, null, false, -3));
    }
}
