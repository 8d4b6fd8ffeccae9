package app.lock.core.callback;

/** An app row of a group's app list was added to (locked) or removed from the group. */
public interface ItemLockListener {
    void onLockChanged(boolean locked, int position);
}
