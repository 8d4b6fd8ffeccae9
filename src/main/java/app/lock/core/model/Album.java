package app.lock.core.model;

import java.io.File;
import java.io.Serializable;

/** One folder of the vault: its files of one type. */
public final class Album implements Serializable {
    public final String name;
    public final String path;
    public int count;
    public boolean selected;

    public Album(File folder, int count) {
        this.name = folder.getName();
        this.path = folder.getPath();
        this.count = count;
    }
}
