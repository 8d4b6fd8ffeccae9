package app.ui.main.listener;

/**
 * Calls the main screen exposes for rating prompts and list refreshes.
 */
public interface MainViewContract {

    public void showRateDialog();

    public void refreshAdapter();

    public boolean isRateDialogShown();
}
