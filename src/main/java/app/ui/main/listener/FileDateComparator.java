/*
 * Orders File objects newest first by last-modified time: putting b before a in Long.compare
 * reverses ascending order.
 */
package app.ui.main.listener;

import java.io.File;
import java.util.Comparator;


public final class FileDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        File a = (File) o1;
        File b = (File) o2;
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
