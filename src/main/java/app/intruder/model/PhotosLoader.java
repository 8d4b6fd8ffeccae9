/*
 * Source for the photo load. When subscribed, it lists the JPEG files in the intruders folder
 * through the view model's StorageManager and emits that list as the single result.
 */
package app.intruder.model;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.config.storage.StorageManager;
import app.config.storage.ImageFormat;


import java.io.File;
import java.util.List;

public final class PhotosLoader implements SingleOnSubscribe {
    public final IntrudersViewModel viewModel;

    public PhotosLoader(IntrudersViewModel intrudersViewModel) {
        this.viewModel = intrudersViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        IntrudersViewModel viewModel = this.viewModel;
        StorageManager fileManager = viewModel.fileManager;
        // This runs on whichever scheduler the subscription uses. Single.create passes an
        // exception thrown here to onError.
        List<File> list = fileManager.listFiles(fileManager.getFolder(StorageManager.Folder.INTRUDERS), ImageFormat.JPEG);
        emitter.onSuccess(list);
    }
}
