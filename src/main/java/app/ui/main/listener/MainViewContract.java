package app.ui.main.listener;

/** What the lock-list tabs ask of the main screen that hosts them. */
public interface MainViewContract {
    /** The app list has been (re)loaded: the loading dialog can close. */
    void refreshAdapter();

    /** Shows the loading dialog until refreshAdapter. */
    void showRateDialog();

    /** True when the usage-access and overlay permissions are both granted; else asks for them. */
    boolean isRateDialogShown();
}
