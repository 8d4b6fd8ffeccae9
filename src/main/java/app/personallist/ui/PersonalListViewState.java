/*
 * Immutable pair of an album type and its loaded album list, carried through albumState to the
 * list observer, with value-based equals, hashCode and toString.
 */
package app.personallist.ui;

import app.lock.core.model.Album;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PersonalListViewState
{

    public PersonalListViewState(int i, List<Album> list)
    {
        // A null list throws at construction, so albumList is never null afterwards.
        Intrinsics.checkNotNullParameter(list, "albumList");
        type = i;
        albumList = list;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(!(obj instanceof PersonalListViewState))
                return false;
            obj = (PersonalListViewState)obj;
            if(type != ((PersonalListViewState) (obj)).type)
                return false;
            // Lists compare by content through Intrinsics.areEqual, so two states with the same
            // type and equal albums in the same order are equal.
            if(!Intrinsics.areEqual(albumList, ((PersonalListViewState) (obj)).albumList))
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // Example: type 2 with a list hash of h gives h + 62.
        return albumList.hashCode() + type * 31;
    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("PersonalListViewState(type=");
        stringbuilder.append(type);
        stringbuilder.append(", albumList=");
        stringbuilder.append(albumList);
        stringbuilder.append(')');
        return stringbuilder.toString();
    }

    public final List<Album> albumList;
    public final int type;
}
