package app.ui.main.listener;

import java.io.File;
import java.util.List;

import app.config.storage.ImageFormat;
import app.config.storage.StorageManager;

import i.l.b.j_2;

/**
 * Hands the emitter the JPEG files listed in the intruders folder of the owner's storage manager.
 */
public final class IntruderPhotoSource implements g.a.q {
    public final MainViewModel owner;

    public IntruderPhotoSource(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override
    public final void a(g.a.o emitter) {
        MainViewModel owner = this.owner;
        j_2.e(owner, "this$0");
        j_2.e(emitter, "it");
        StorageManager storageManager = owner.storageManager;
        List<File> list = storageManager.listFiles(storageManager.getFolder(StorageManager.Folder.INTRUDERS), ImageFormat.JPEG);
        ((g.a.v.e.e.a.a_2) emitter).a(list);
    }
}
