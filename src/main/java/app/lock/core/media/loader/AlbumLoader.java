package app.lock.core.media.loader;

/** The app's media store. */
public final class AlbumLoader {
    private AlbumLoader() {
    }

    /** The outcome of putting a hidden photo back in the gallery. */
    public interface Callback {
        void onDeleteFailed();

        void onPhotoSaved(String path);
    }
}
