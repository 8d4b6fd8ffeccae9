package app.pinlock.listener;

/** Result of a PIN check against the saved code on the lock screen. */
public interface PinListenerV2 {
    void onSuccess();

    void onFailure();
}
