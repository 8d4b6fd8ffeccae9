/*
 * Stores the unlock pattern as a single row with id 1 in pattern.db. insert writes the
 * comma-joined dot ids and replaces that row, and getPattern parses them back into a PatternList
 * inside a Single. Reading succeeds only after some insert.
 */
package app.data.db.pattern;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/** Keeps the one unlock pattern: insert replaces it, getPattern reads it back. */
public final class PatternDao extends SQLiteOpenHelper {
    private static final String TABLE = "pattern";

    public PatternDao(Context context) {
        super(context, "pattern.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // insert always uses id 1, so the table holds at most one row.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, payload TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(PatternListWrapper pattern) {
        ContentValues values = new ContentValues();
        // A fixed id combined with CONFLICT_REPLACE overwrites the earlier pattern instead of
        // adding a row.
        values.put("id", 1);
        values.put("payload", pattern.data.payload);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The saved pattern; fails with NoSuchElementException while none is saved. */
    public Single<PatternListWrapper> getPattern() {
        // fromCallable runs the query anew on each subscription, on the thread the subscriber
        // picks.
        return Single.fromCallable(() -> {
            try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"payload"}, "id = ?", new String[]{"1"}, null, null, null)) {
                if (!cursor.moveToFirst()) {
                    throw new java.util.NoSuchElementException("No pattern saved");
                }
                List<Integer> dots = new ArrayList<>();
                // A payload of "0,3,6" gives the dots 0, 3 and 6; an empty or non-numeric part
                // throws NumberFormatException, which the Single delivers as an error.
                for (String id : cursor.getString(0).split(",")) {
                    dots.add(Integer.valueOf(id));
                }
                return new PatternListWrapper(new PatternList(dots));
            }
        });
    }
}
