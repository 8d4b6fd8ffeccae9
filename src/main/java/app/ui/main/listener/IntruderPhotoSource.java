/*
 * Supplies a Single that emits the JPEG files in the storage manager's intruders folder. On
 * subscribe it resolves the folder, lists the matching files and emits the list once through
 * onSuccess, on whatever thread the subscription runs on.
 */
package app.ui.main.listener;

import io.reactivex.SingleOnSubscribe;

import io.reactivex.SingleEmitter;

import java.io.File;
import java.util.List;

import app.config.storage.ImageFormat;
import app.config.storage.StorageManager;

import kotlin.jvm.internal.Intrinsics;

public final class IntruderPhotoSource implements SingleOnSubscribe {
    public final MainViewModel owner;

    public IntruderPhotoSource(MainViewModel mainViewModel) {
        this.owner = mainViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        MainViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "it");
        StorageManager storageManager = owner.storageManager;
        List<File> list = storageManager.listFiles(storageManager.getFolder(StorageManager.Folder.INTRUDERS), ImageFormat.JPEG);
        emitter.onSuccess(list);
    }
}
