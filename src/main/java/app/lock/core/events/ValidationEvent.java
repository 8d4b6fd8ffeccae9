package app.lock.core.events;

/** What the lock screen does after repeated wrong entries. */
public enum ValidationEvent {
    /** Offer to reset the lock with the super password or the recovery e-mail. */
    SHOW_RECOVERY,
    /** Too many wrong entries: the failure dialog. */
    FAILED_MORE
}
