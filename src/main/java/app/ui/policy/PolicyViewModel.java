/*
 * An empty view model that only inherits ViewModelWithDisposables behaviour.
 */
package app.ui.policy;

import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class PolicyViewModel extends ViewModelWithDisposables {
}
