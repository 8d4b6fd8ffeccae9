package app.config.network;

/** Whether a theme that still has to be downloaded can be loaded now. */
public interface ImageLoadListener {
    void onLoadCompleted();

    void onCannotLoad();
}
