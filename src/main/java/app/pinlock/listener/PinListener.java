package app.pinlock.listener;

/** Result of a PIN entry: the encoded code on success (setup confirmed or unlocked), or a failure. */
public interface PinListener {
    void onSuccess(String encodedCode);

    void onFailure();
}
