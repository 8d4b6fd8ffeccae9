/*
 * Forwards each progress count from AlbumLoader into the view model's progress LiveData, where
 * PersonalListProgressObserver turns it into a percentage.
 */
package app.personallist.ui;

import app.lock.core.media.loader.AlbumLoader;

public final class AlbumLoadCallback
    implements AlbumLoader.AlbumLoadListener
{

    public AlbumLoadCallback(PersonalListViewModel personallistviewmodel)
    {
        viewModel = personallistviewmodel;
    }

    @Override
    public void onProgress(int i)
    {
        viewModel.progress.setValue(Integer.valueOf(i));
    }

    public final PersonalListViewModel viewModel;
}
