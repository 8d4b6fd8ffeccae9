/*
 * Provider that builds a new MoveViewModel on each get call, fetching its DatabaseHelper from the
 * injected provider at that moment.
 */
package app.move;

import app.database.DatabaseHelper;

import javax.inject.Provider;

public final class MoveViewModelFactory implements Provider {
    public final Provider<DatabaseHelper> appLockHelperProvider;

    public MoveViewModelFactory(Provider<DatabaseHelper> provider) {
        this.appLockHelperProvider = provider;
    }

    @Override
    public Object get() {
        return new MoveViewModel(this.appLockHelperProvider.get());
    }
}
