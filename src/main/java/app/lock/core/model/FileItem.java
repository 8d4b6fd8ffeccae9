package app.lock.core.model;

import java.io.File;
import java.io.Serializable;

/** One media file offered for the vault or being moved: 1 image, 2 video, 3 audio, 4 other file. */
public final class FileItem implements Serializable {
    public String path;
    public final String name;
    public final int type;
    public boolean selected;
    public String duration = "";
    public int iconRes;

    public FileItem(File file, int type, int iconRes) {
        this.path = file.getPath();
        this.name = file.getName();
        this.type = type;
        this.iconRes = iconRes;
    }
}
