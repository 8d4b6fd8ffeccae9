package app.move;

import app.database.DatabaseHelper;

public final class MoveViewModelFactory implements h.a.a {
    public final h.a.a<DatabaseHelper> appLockHelperProvider;

    public MoveViewModelFactory(h.a.a<DatabaseHelper> provider) {
        this.appLockHelperProvider = provider;
    }

    /**
     * The DatabaseHelper is fetched from the provider on each call.
     */
    @Override
    public Object get() {
        return new MoveViewModel(this.appLockHelperProvider.get());
    }
}
