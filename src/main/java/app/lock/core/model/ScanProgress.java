package app.lock.core.model;

/** The index-th file (from 1) of a move is done; path is where it is now, empty when it failed. */
public final class ScanProgress {
    public final int index;
    public final String path;

    public ScanProgress(int index, String path) {
        this.index = index;
        this.path = path;
    }
}
