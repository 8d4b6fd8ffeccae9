package app.lock.core.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A move job: mode 1 moves the files out of the vault, mode 2 into it. */
public final class EncryptorModel implements Serializable {
    public final int mode;
    public final List<FileItem> files;

    public EncryptorModel(int mode, ArrayList<FileItem> files) {
        this.mode = mode;
        this.files = files;
    }
}
