package app.theme.listeners;

public final class ThemeViewModelProvider implements h.a.a {
    @Override
    public Object get() {
        return new ThemeViewModel();
    }

    /**
     * Shared provider instance; each get() still returns a new view model.
     */
    public static final class SingletonHolder {

        public static final ThemeViewModelProvider INSTANCE = new ThemeViewModelProvider();
    }
}
