package app.ui.detail.listener;

import app.database.DatabaseHelper;

/**
 * Every get() returns a new FileInfoViewModel. Nothing is cached here.
 */
public final class FileInfoViewModelFactory implements h.a.a {

    public final h.a.a<DatabaseHelper> helperProvider;

    public FileInfoViewModelFactory(h.a.a<DatabaseHelper> helperProvider) {
        this.helperProvider = helperProvider;
    }

    @Override
    public Object get() {
        return new FileInfoViewModel(this.helperProvider.get());
    }
}
