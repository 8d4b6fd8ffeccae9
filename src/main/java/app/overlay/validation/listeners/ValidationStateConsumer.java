/*
 * Turns a Boolean pattern check result into a pattern-mode ValidationState carrying the stored
 * hasPattern and hasPin flags and posts it to stateLiveData. postValue delivers on the main
 * thread, so accept may run on a background scheduler; a null result passes through as null.
 */
package app.overlay.validation.listeners;

import app.lock.core.ui.password.overlay.validation.ValidationMode;
import app.lock.core.ui.password.overlay.validation.ValidationState;

import io.reactivex.functions.Consumer;

public final class ValidationStateConsumer implements Consumer {
    public final ValidationViewModel viewModel;

    public ValidationStateConsumer(ValidationViewModel validationViewModel) {
        this.viewModel = validationViewModel;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ValidationViewModel validationViewModel = this.viewModel;
        Boolean bool = (Boolean) obj;
        validationViewModel.stateLiveData.postValue(new ValidationState(ValidationMode.TYPE_PATTERN, bool, validationViewModel.credentials.hasPattern(), validationViewModel.credentials.hasPin(), 4));
    }
}
