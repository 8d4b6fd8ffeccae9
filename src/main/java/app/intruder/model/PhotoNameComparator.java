/*
 * Orders intruder photo items by name and is shared as one stateless INSTANCE. When both items
 * have a name it compares those; otherwise it takes the middle part of each file name and compares
 * the parts as plain strings.
 */
package app.intruder.model;

import android.text.TextUtils;

import java.io.File;
import java.util.Comparator;

public final class PhotoNameComparator implements Comparator {
    public static final PhotoNameComparator INSTANCE = new PhotoNameComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        IntrudersPhotoItemViewState first = (IntrudersPhotoItemViewState) obj;
        IntrudersPhotoItemViewState second = (IntrudersPhotoItemViewState) obj2;
        String name1;
        String name2;
        // Both names must be non-empty; if either is empty, both sides fall back to file names, so
        // the two keys are always of the same kind.
        if (!TextUtils.isEmpty(first.name) && !TextUtils.isEmpty(second.name)) {
            name1 = first.name;
            name2 = second.name;
        } else {
            // Fall back to the part of the file name between the "IMG_" prefix and ".jpeg"
            name1 = new File(first.path).getName();
            name2 = new File(second.path).getName();
            boolean hidden1 = name1.startsWith(".IMG_");
            first1: {
                int start;
                if (hidden1) {
                    // Example: .IMG_123.jpeg gives start 5 and end 8, so the key is 123;
                    // IMG_123.jpeg gives start 4 and end 7, which yields the same key.
                    start = name1.indexOf(".IMG_") + 5;
                } else {
                    if (!name1.startsWith("IMG_")) {
                        // A file name with neither prefix is compared whole.
                        break first1;
                    }
                    start = name1.indexOf("IMG_") + 4;
                }
                // A prefixed name must also contain .jpeg, since otherwise indexOf returns -1 and
                // substring throws.
                int end = name1.indexOf(".jpeg");
                name1 = name1.substring(start, end);
            }
            boolean hidden2 = name2.startsWith(".IMG_");
            second2: {
                int start;
                if (hidden2) {
                    start = name2.indexOf(".IMG_") + 5;
                } else {
                    if (!name2.startsWith("IMG_")) {
                        break second2;
                    }
                    start = name2.indexOf("IMG_") + 4;
                }
                int end = name2.indexOf(".jpeg");
                name2 = name2.substring(start, end);
            }
        }
        // compareTo is lexicographic, so numeric keys of different lengths do not sort by value: 9
        // comes after 10.
        return name1.compareTo(name2);
    }
}
