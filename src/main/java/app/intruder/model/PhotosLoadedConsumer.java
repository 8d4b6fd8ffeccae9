/*
 * Success handler for the photo load. It wraps each file in an item, sorts the items with
 * PhotoNameComparator and reverses the order. It then posts the list, together with the intruder
 * records from the database helper, as the new view state.
 */
package app.intruder.model;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import app.data.database.backup.BackupRecord;

import io.reactivex.functions.Consumer;


import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PhotosLoadedConsumer implements Consumer {
    public final IntrudersViewModel viewModel;

    public PhotosLoadedConsumer(IntrudersViewModel intrudersViewModel) {
        this.viewModel = intrudersViewModel;
    }

    @Override
    public final void accept(Object obj) {
        IntrudersViewModel viewModel = this.viewModel;
        Iterable files = (List) obj;
        MutableLiveData<IntrudersViewState> viewStateLiveData = viewModel.viewStateLiveData;
        ArrayList list = new ArrayList<>();
        for (File file : (Iterable<File>) files) {
            list.add(new IntrudersPhotoItemViewState(file));
        }
        PhotoNameComparator comparator = PhotoNameComparator.INSTANCE;
        // A list of zero or one item is already sorted.
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
        // Newest photos first
        List<IntrudersPhotoItemViewState> reversed = CollectionsKt.asReversedMutable(list);
        List<BackupRecord> apps = viewModel.appLockHelper.getIntruderPhotos();
        // postValue may be called from a worker thread; LiveData delivers the value to observers
        // on the main thread.
        viewStateLiveData.postValue(new IntrudersViewState(reversed, apps));
    }
}
