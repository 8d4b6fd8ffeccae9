package app.callback;

import app.lock.state.AppItemViewState;

/** Row actions of the lock lists: the remove (uninstall) button and the lock toggle. */
public interface ItemActionListener {
    void onItemSelected(int position, AppItemViewState item);

    void onItemLockToggled(int position, AppItemViewState item);
}
