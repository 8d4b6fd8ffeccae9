package app.intruder.model;

import app.data.helper.model.AppData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PhotosLoadedConsumer implements g.a.u.d_2 {
    public final IntrudersViewModel viewModel;

    public PhotosLoadedConsumer(IntrudersViewModel intrudersViewModel) {
        this.viewModel = intrudersViewModel;
    }

    @Override
    public final void b(Object obj) {
        IntrudersViewModel viewModel = this.viewModel;
        // Items start with an empty name, so sorting always falls back to the file-name key.
        Iterable files = (List) obj;
        c.p.r<IntrudersViewState> viewStateLiveData = viewModel.viewStateLiveData;
        ArrayList list = new ArrayList<>();
        for (File file : (Iterable<File>) files) {
            list.add(new IntrudersPhotoItemViewState(file));
        }
        PhotoNameComparator comparator = PhotoNameComparator.INSTANCE;
        // A list of zero or one item needs no sort.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
        // Newest photos first
        i.h.k_2 reversed = new i.h.k_2(list);
        // The app list is fetched here so it reaches observers in the same state as the photos.
        List<AppData> apps = viewModel.appLockHelper.getAppDataList();
        viewStateLiveData.j(new IntrudersViewState(reversed, apps));
    }
}
