/*
 * Injection provider that returns a new empty theme view model on every get; the holder class
 * keeps one shared provider instance.
 */
package app.theme.listeners;

import javax.inject.Provider;

public final class ThemeViewModelProvider implements Provider {
    @Override
    public Object get() {
        return new ThemeViewModel();
    }

    public static final class SingletonHolder {

        public static final ThemeViewModelProvider INSTANCE = new ThemeViewModelProvider();
    }
}
