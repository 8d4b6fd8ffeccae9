/*
 * Takes the app rows, sorts a copy by label with the locale's collator, and splits them by package
 * name into sensitive and other apps. It returns headers and rows as one flat list, for example
 * sensitive A and C with other B giving header, A, C, header, B.
 */
package app.core.locker.ui.main.lock.list.helper;

import android.content.Context;

import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import com.evtanix.applock.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders the app rows of the lock list by name, the sensitive apps (messaging, social, mail,
 * photos, the store and Settings) first, each section under its header; an empty section has none.
 */
public final class LockItemListBuilder {
    /**
     * Matching is by exact package name; any package not listed here goes to the other section.
     */
    public static final Set<String> SENSITIVE_PACKAGES = new HashSet<>(Arrays.asList(
            "com.whatsapp", "com.instagram.android", "com.android.vending", "com.facebook.orca",
            "com.facebook.katana", "com.google.android.apps.messaging", "org.telegram.messenger",
            "com.twitter.android", "com.google.android.apps.photos", "com.google.android.apps.docs",
            "com.android.settings", "com.google.android.gm", "com.samsung.android.app.contacts",
            "com.samsung.android.contacts", "com.android.contacts", "com.zing.zalo", "com.skype.raider",
            "com.sec.android.gallery3d"));

    public final Context context;

    public LockItemListBuilder(Context context) {
        this.context = context;
    }

    public List<LockItemViewState> build(List<AppItemViewState> apps) {
        // The rows are sorted in a copy, so the caller's list keeps its order.
        List<AppItemViewState> sorted = new ArrayList<>(apps);
        Collator collator = Collator.getInstance();
        // String.valueOf turns a null label into "null", so the comparator never gets null; the
        // collator orders by the current locale's rules rather than by character codes.
        sorted.sort((a, b) -> collator.compare(String.valueOf(a.appData.appName), String.valueOf(b.appData.appName)));
        List<LockItemViewState> sensitive = new ArrayList<>();
        List<LockItemViewState> others = new ArrayList<>();
        // Both sections keep the sorted order, so each one stays in name order.
        for (AppItemViewState app : sorted) {
            (SENSITIVE_PACKAGES.contains(app.appData.packageName) ? sensitive : others).add(app);
        }
        List<LockItemViewState> result = new ArrayList<>();
        // An empty section adds no header, so the list can start directly with the other apps or
        // be empty.
        if (!sensitive.isEmpty()) {
            result.add(new HeaderViewState(R.string.text_sensitive_applications));
            result.addAll(sensitive);
        }
        if (!others.isEmpty()) {
            result.add(new HeaderViewState(R.string.text_other_applications));
            result.addAll(others);
        }
        return result;
    }
}
