package app.data.database.backup;

/** One intruder photo, a row of the intruder table: the locked package, the file and the time in ms. */
public final class BackupRecord {
    public int id;
    public String packageName;
    public String path;
    public String time;

    public BackupRecord(int id, String packageName, String path, String time) {
        this.id = id;
        this.packageName = packageName;
        this.path = path;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getTime() {
        return time;
    }
}
