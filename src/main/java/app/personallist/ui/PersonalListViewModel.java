/*
 * Holds the two LiveData streams of the personal list screen. progress receives load counts from
 * AlbumLoadCallback, and albumState receives the finished PersonalListViewState from
 * AlbumLoadTask.
 */
package app.personallist.ui;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.viewmodel.ViewModelWithDisposables;

public final class PersonalListViewModel extends ViewModelWithDisposables
{

    public PersonalListViewModel()
    {
        progress = new MutableLiveData<Integer>();
        albumState = new MutableLiveData<PersonalListViewState>();
    }

    public final MutableLiveData<PersonalListViewState> albumState;
    public final MutableLiveData<Integer> progress;
}
