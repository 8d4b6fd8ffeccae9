/*
 * Provider that builds a new PersonalListViewModel on each get call; Holder.INSTANCE keeps one
 * shared factory object.
 */
package app.personallist.ui;

import javax.inject.Provider;

public final class PersonalListViewModelFactory
    implements Provider
{
    public static final class Holder
    {

        public static final PersonalListViewModelFactory INSTANCE = new PersonalListViewModelFactory();

    }


    @Override
    public Object get()
    {
        return new PersonalListViewModel();
    }
}
