package app.shared.text;

/** Names a photo or video inside the vault: a leading dot hides it from galleries. */
public final class FileNameConverter {
    private FileNameConverter() {
    }

    public static String convert(String name) {
        return name.startsWith(".") ? name : "." + name;
    }

    /** The file's name back in public storage. */
    public static String restore(String name) {
        return name.startsWith(".") ? name.substring(1) : name;
    }
}
