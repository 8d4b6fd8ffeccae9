/*
 * Row model for one intruder photo. It is Serializable because the whole object is passed to the
 * detail screen. Its identity comes from the file alone; the text fields start empty and only
 * carry display data.
 */
package app.intruder.model;

import java.io.File;
import java.io.Serializable;
import java.util.Objects;

public final class IntrudersPhotoItemViewState implements Serializable {
    public final File file;
    public int index;
    public String label;
    public String name;
    public String path;
    public String tag;
    public String extra;

    public IntrudersPhotoItemViewState(File file) {
        this.file = file;
        this.name = "";
        this.label = "";
        this.tag = "";
        // The absolute path is captured once here and then read for sharing, restoring and
        // sorting. It is not refreshed if the file later moves.
        String absolutePath = file.getAbsolutePath();
        this.path = absolutePath;
        this.extra = "";
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntrudersPhotoItemViewState)) {
            return false;
        }
        // Only the file counts, so two items for the same file are equal even if their name,
        // label, index or tag differ; this matches hashCode below.
        return Objects.equals(this.file, ((IntrudersPhotoItemViewState) obj).file);
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("IntrudersPhotoItemViewState(file=");
        builder.append(this.file);
        builder.append(')');
        return builder.toString();
    }
}
