/*
 * Provider that creates a fresh SelectedViewModel on every get. InstanceHolder keeps one shared
 * factory, created when the holder class is first used.
 */
package app.selectedimage;

import javax.inject.Provider;

public final class SelectedViewModelFactory implements Provider {

    public static final class InstanceHolder {
        public static final SelectedViewModelFactory instance = new SelectedViewModelFactory();
    }

    @Override
    public Object get() {
        return new SelectedViewModel();
    }
}
