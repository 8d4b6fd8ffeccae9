package app.config.storage;

/** Image files the app keeps, by their name's ending. */
public enum ImageFormat {
    JPEG(".jpeg");

    public final String extension;

    ImageFormat(String extension) {
        this.extension = extension;
    }
}
