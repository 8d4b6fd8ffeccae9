/*
 * Loads the albums of one album type for the personal list and publishes them as a
 * PersonalListViewState. It runs AlbumLoader.loadAlbums with an AlbumLoadCallback, so progress
 * reaches the view model's progress LiveData while loading. The final list lands in albumState,
 * which PersonalListStateObserver renders.
 */
package app.personallist.ui;

import androidx.lifecycle.MutableLiveData;

import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.Album;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AlbumLoadTask
    implements Runnable
{

    public AlbumLoadTask(PersonalListActivity personallistactivity, int i)
    {
        activity = personallistactivity;
        albumType = i;
    }

    @Override
    public final void run()
    {
        PersonalListActivity personallistactivity = activity;
        int i = albumType;
        PersonalListViewModel personallistviewmodel;
        List<Album> list;
        Intrinsics.checkNotNullParameter(personallistactivity, "this$0");
        // The cast requires the activity's view model to be a PersonalListViewModel, or a
        // ClassCastException is thrown.
        personallistviewmodel = (PersonalListViewModel)personallistactivity.getViewModel();
        list = AlbumLoader.loadAlbums(i, new AlbumLoadCallback(personallistviewmodel));
        MutableLiveData<PersonalListViewState> albumState = personallistviewmodel.albumState;
        // An empty result is stored as a fresh ArrayList; otherwise the loader's own list object
        // is put into the state.
        if(list.isEmpty())
            albumState.setValue(new PersonalListViewState(i, new ArrayList<Album>()));
        else
            albumState.setValue(new PersonalListViewState(i, list));
    }

    public final PersonalListActivity activity;
    public final int albumType;
}
