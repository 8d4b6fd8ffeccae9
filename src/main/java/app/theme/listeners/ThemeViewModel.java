/*
 * Empty view model for the theme screen that adds nothing to its disposables base class.
 */
package app.theme.listeners;

import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class ThemeViewModel extends ViewModelWithDisposables {

}
