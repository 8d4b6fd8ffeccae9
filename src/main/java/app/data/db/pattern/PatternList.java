package app.data.db.pattern;

import android.text.TextUtils;

import java.util.List;

/** A drawn pattern: the ids of its dots in the order drawn, kept as one comparable payload. */
public final class PatternList {
    public final String payload;

    public PatternList(List<Integer> dots) {
        payload = TextUtils.join(",", dots);
    }
}
