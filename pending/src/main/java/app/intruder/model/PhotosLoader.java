package app.intruder.model;

import app.util.file.FileExtension;
import app.util.file.FileManager;

import java.io.File;
import java.util.List;

/**
 * Lists only JPEG files in the intruders folder and passes the whole list on as a single value.
 */
public final class PhotosLoader implements g.a.q {
    public final IntrudersViewModel viewModel;

    public PhotosLoader(IntrudersViewModel intrudersViewModel) {
        this.viewModel = intrudersViewModel;
    }

    @Override
    public final void a(g.a.o emitter) {
        IntrudersViewModel viewModel = this.viewModel;
        FileManager fileManager = viewModel.fileManager;
        List<File> list = fileManager.listFiles(fileManager.getDirectory(FileManager.Folder.INTRUDERS), FileExtension.JPEG);
        ((g.a.v.e.e.a.a_2) emitter).a(list);
    }
}
