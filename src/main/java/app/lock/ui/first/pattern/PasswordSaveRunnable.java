/*
 * Work unit that saves the view model's current superPassword to the app-lock preferences and then
 * writes a new default theme through the database helper.
 */
package app.lock.ui.first.pattern;

import app.model.ThemeModel;

public final class PasswordSaveRunnable implements Runnable {
    public final PatternSetupViewModel viewModel;

    public PasswordSaveRunnable(PatternSetupViewModel patternSetupViewModel) {
        this.viewModel = patternSetupViewModel;
    }

    // Stores the super password and updates the default theme.
    @Override // java.lang.Runnable
    public final void run() {
        PatternSetupViewModel viewModel = this.viewModel;
        // superPassword is read when the task runs, not when it is created, so the last value set
        // before running is the one saved.
        viewModel.appLockerPreferences.setSuperPassword(viewModel.superPassword);
        // The theme is built from literal settings, which differ from PatternSetupRunnable's in
        // several fields, among them the second argument (2 here, 1 there).
        viewModel.appLockHelper.updateDefaultTheme(new ThemeModel(0, 2, null, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null,
                0, 0, 0, 0, true, false, 30, null, null, null, null, null, null, false, -20971523));
    }
}
