/*
 * Creates a new FileInfoViewModel on each get() call, taking the database helper from its provider
 * at that moment rather than at construction.
 */
package app.ui.detail.listener;

import javax.inject.Provider;

import app.database.DatabaseHelper;

public final class FileInfoViewModelFactory implements Provider {

    public final Provider<DatabaseHelper> helperProvider;

    public FileInfoViewModelFactory(Provider<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new FileInfoViewModel(this.helperProvider.get());
    }
}
