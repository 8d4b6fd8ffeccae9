package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import app.core.applock.utils.HashUtils;
import app.data.database.backup.BackupRecord;
import app.model.ThemeModel;
import app.pinlock.PointSelection;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Used only by onUpgrade, which reaches SharedPreferences through it; nothing else in the
     * class reads it.
     */
    public final Context context;

    public DatabaseHelper(Context context) {
        // Opens the database file "hn_applock.db" at schema version 1 with the default cursor
        // factory (null). SQLiteOpenHelper calls onCreate when the file is first created and
        // onUpgrade when the stored version is lower than this number.
        super(context, "hn_applock.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each table's first column is INTEGER PRIMARY KEY, which in SQLite aliases the rowid, so
        // an insert that leaves the id out gets the next free id. No insert method in this class
        // puts an id column, so every inserted row receives a fresh id. Boolean model fields live
        // in INTEGER columns, and the readers treat them as true only when the stored value equals
        // 1.
        db.execSQL("CREATE TABLE intruder (intruder_id INTEGER PRIMARY KEY, intruder_package TEXT, intruder_path TEXT, intruder_time TEXT );");
        // Every read looks columns up by name through getColumnIndex, so column order here does
        // not matter. onCreate runs only when the database file is first created, and onUpgrade
        // changes no tables, so databases that already exist keep whatever columns they were
        // created with.
        db.execSQL("CREATE TABLE configuration (configuration_id INTEGER PRIMARY KEY, configuration_name TEXT, configuration_package_app_lock TEXT, configuration_package_app_lock_temp TEXT, configuration_is_default INTEGER, configuration_hour_start INTEGER, configuration_minute_start INTEGER, configuration_hour_end INTEGER, configuration_minute_end INTEGER, configuration_every TEXT,configuration_is_active INTEGER);");
        // Each theme asset has up to three forms: a resource id column, a URL column and a
        // download column. deleteThemesWithMissingFiles treats the download column as a local file
        // path. The button, selected and unselected resources and theme_config are comma-separated
        // text lists that the readers split back into integer lists. theme_last_update holds epoch
        // milliseconds as text.
        db.execSQL("CREATE TABLE theme (theme_id INTEGER PRIMARY KEY, theme_type TEXT, theme_background_res_id INTEGER, theme_thumbnail_res_id INTEGER, theme_button_res_list TEXT, theme_selected_res_id INTEGER, theme_unselected_res_id INTEGER, theme_selected_res_id_list TEXT, theme_unselected_res_id_list TEXT, theme_color_line_res_id INTEGER, theme_color_text_message_res_id INTEGER, theme_color_button_res_id INTEGER, theme_selector_checkbox_color_res_id INTEGER, theme_is_delete_padding INTEGER, theme_is_number_padding INTEGER, theme_delete_padding INTEGER, theme_background_url TEXT, theme_thumbnail_url TEXT, theme_button_url_list TEXT, theme_selected_url TEXT, theme_unselected_url TEXT, theme_line_color TEXT, theme_color_text_message TEXT, theme_selector_checkbox_color TEXT, theme_point_number INTEGER, theme_is_show_delete INTEGER, theme_background_download TEXT, theme_thumbnail_download TEXT, theme_button_download_list TEXT, theme_selected_download TEXT, theme_unselected_download TEXT, theme_last_update TEXT, theme_config TEXT );");
        // Holds only paths, written by insertScanFile; no method in this class reads this table.
        db.execSQL("CREATE TABLE scan_file (scan_file_id INTEGER PRIMARY KEY, scan_file_path TEXT );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The constructor fixes the version at 1, so this branch runs only when a later number is
        // passed there. It leaves every table as it is and only records a flag.
        if (newVersion > oldVersion) {
            Context context = this.context;
            if (context != null) {
                // Mode 0 is Context.MODE_PRIVATE. KEY_IS_UPDATE is written here, and no method in
                // this class reads it.
                SharedPreferences.Editor edit = context.getSharedPreferences("com.evtanix.applock", 0).edit();
                edit.putBoolean("KEY_IS_UPDATE", true);
                // apply() writes to disk in the background, so the flag may not be on disk when
                // onUpgrade returns. Reads in the same process through the same preferences see it
                // at once.
                edit.apply();
            }

        }
    }

    /**
     * Returns theme_id from the last row of a SELECT with no ORDER BY, so SQLite's scan order
     * decides which row that is. Precondition: the table must hold at least one row. On an empty
     * table moveToLast returns false, and reading a column from the unpositioned cursor throws.
     */
    public final synchronized int getLastThemeId() {
        // A read-only handle is enough here. Like every other handle in this class it is closed
        // before return, so the next call reopens the database.
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM " + "theme", null);
        cursor.moveToLast();
        // getColumnIndex returns -1 for an unknown name. Every lookup in this class uses a column
        // name created in onCreate.
        int id = cursor.getInt(cursor.getColumnIndex("theme_id"));
        cursor.close();
        db.close();
        return id;
    }


    /**
     * Inserts a new schedule row and returns true when SQLite reports a positive row id.
     * insertWithOnConflict returns -1 on failure, which gives false. The model's id is not
     * written, so the new row gets its own id and the model object is left unchanged.
     */
    public final synchronized boolean insertConfiguration(ConfigurationModel configurationModel) {
        SQLiteDatabase db = getWritableDatabase();
        // The same eleven columns, in the same order, are written by updateConfiguration, which
        // adds the id column, and read back by the three configuration readers.
        ContentValues values = new ContentValues();
        values.put("configuration_name", configurationModel.getName());
        values.put("configuration_package_app_lock", configurationModel.getPackageAppLock());
        values.put("configuration_package_app_lock_temp", configurationModel.getPackageAppLockTemp());
        // Boolean flags are bound as 1 or 0. getAllConfigurations, getConfiguration and
        // getActiveConfigurations rebuild them with == 1.
        values.put("configuration_is_default", configurationModel.isDefault());
        values.put("configuration_hour_start", configurationModel.getHourStart());
        values.put("configuration_minute_start", configurationModel.getMinuteStart());
        values.put("configuration_hour_end", configurationModel.getHourEnd());
        values.put("configuration_minute_end", configurationModel.getMinuteEnd());
        values.put("configuration_every", configurationModel.getEvery());
        values.put("configuration_is_active", configurationModel.isLockEnabled());
        // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, under which a row that clashes on a
        // constraint is removed before the new one is written. No id is supplied and the only
        // constraint is the primary key, so a clash cannot arise here.
        boolean inserted = db.insertWithOnConflict("configuration", null, values, 5) > 0L;
        db.close();
        return inserted;
    }

    /**
     * Adds one intruder record. The insert result is discarded, so a failed insert is silent. The
     * record's id is not stored, and getIntruderPhotos later returns the id SQLite assigned.
     */
    public final synchronized void insertIntruderPhoto(BackupRecord intruderPhoto) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("intruder_package", intruderPhoto.getPackageName());
        values.put("intruder_path", intruderPhoto.getPath());
        // The time value goes into a TEXT column and comes back unchanged as a string through
        // getIntruderPhotos.
        values.put("intruder_time", intruderPhoto.getTime());
        db.insertWithOnConflict("intruder", null, values, 5);
        db.close();
    }

    /**
     * Inserts a full theme row under a new SQLite-assigned id and stamps it with the current time.
     * Unlike updateDefaultTheme, it also writes the URL columns, theme_config, the point count and
     * the show-delete flag.
     */
    public final synchronized void insertTheme(ThemeModel themeModel) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        // theme_type is a TEXT column, so whatever getType returns is stored as text.
        // getThemesByType matches it by binding the requested type as a decimal string.
        values.put("theme_type", themeModel.getType());
        values.put("theme_background_res_id", themeModel.getBackgroundResId());
        values.put("theme_thumbnail_res_id", themeModel.getThumbnailResId());
        // getButtonList(true) fills the resource list column, and getButtonList(false) fills the
        // URL list column further down. Both are comma-separated text that the readers split back
        // into lists.
        values.put("theme_button_res_list", themeModel.getButtonList(true));
        values.put("theme_selected_res_id", themeModel.getSelectedResId());
        values.put("theme_unselected_res_id", themeModel.getUnselectedResId());
        values.put("theme_selected_res_id_list", themeModel.getSelectedResIdList());
        values.put("theme_unselected_res_id_list", themeModel.getUnselectedResIdList());
        values.put("theme_color_line_res_id", themeModel.getLineColorResId());
        values.put("theme_color_text_message_res_id", themeModel.getTextMessageColorResId());
        values.put("theme_color_button_res_id", themeModel.getButtonColorResId());
        values.put("theme_selector_checkbox_color_res_id", themeModel.getCheckboxColorResId());
        // The two padding flags are stored as 1 or 0. The readers turn them into booleans with ==
        // 1, while theme_delete_padding stays a plain integer.
        values.put("theme_is_delete_padding", themeModel.isDeletePadding());
        values.put("theme_is_number_padding", themeModel.isNumberPadding());
        values.put("theme_delete_padding", themeModel.getDeletePadding());
        if (StringsKt.startsWith(themeModel.getBackgroundUrl(), "https://", false)) {
            String encodedUrl = HashUtils.encode(themeModel.getBackgroundUrl());
            if (encodedUrl != null) {
                values.put("theme_background_url", encodedUrl);
            } else {
                values.put("theme_background_url", "");
            }
        } else {
            values.put("theme_background_url", themeModel.getBackgroundUrl());
        }
        if (StringsKt.startsWith(themeModel.getThumbnailUrl(), "https://", false)) {
            String encodedUrl = HashUtils.encode(themeModel.getThumbnailUrl());
            if (encodedUrl != null) {
                values.put("theme_thumbnail_url", encodedUrl);
            } else {
                values.put("theme_thumbnail_url", "");
            }
        } else {
            values.put("theme_thumbnail_url", themeModel.getThumbnailUrl());
        }
        // For the button list, the whole comma-joined string is tested and encoded as one value,
        // so only the start of that string decides. The readers mirror this by decoding the column
        // as one string before splitting it on commas.
        if (StringsKt.startsWith(themeModel.getButtonList(false), "https://", false)) {
            String encodedUrl = HashUtils.encode(themeModel.getButtonList(false));
            if (encodedUrl != null) {
                values.put("theme_button_url_list", encodedUrl);

            } else {
                values.put("theme_button_url_list", "");
            }
        } else {
            values.put("theme_button_url_list", themeModel.getButtonList(false));
        }
        if (StringsKt.startsWith(themeModel.getSelectedUrl(), "https://", false)) {
            String encodedUrl = HashUtils.encode(themeModel.getSelectedUrl());
            if (encodedUrl != null) {
                values.put("theme_selected_url", encodedUrl);
            } else {
                values.put("theme_selected_url", "");
            }
        } else {
            values.put("theme_selected_url", themeModel.getSelectedUrl());
        }
        if (StringsKt.startsWith(themeModel.getUnselectedUrl(), "https://", false)) {
            String encodedUrl = HashUtils.encode(themeModel.getUnselectedUrl());
            if (encodedUrl != null) {
                values.put("theme_unselected_url", encodedUrl);
            } else {
                values.put("theme_unselected_url", "");
            }
        } else {
            values.put("theme_unselected_url", themeModel.getUnselectedUrl());
        }

        // Color values are stored as given, with no encoding, and read back as plain strings.
        values.put("theme_line_color", themeModel.getLineColor());
        values.put("theme_color_text_message", themeModel.getTextMessageColor());
        values.put("theme_selector_checkbox_color", themeModel.getCheckboxColor());

        // The readers split this text on commas into integers for the PointSelection they build.
        values.put("theme_config", themeModel.getConfigString());

        PointSelection pointIndexSelection = themeModel.getPointIndexSelection();
        // When the model has no point selection, 2 is stored as the point number. Otherwise the
        // selection's own number is stored.
        values.put("theme_point_number", pointIndexSelection != null ? pointIndexSelection.getNumber() : 2);
        values.put("theme_is_show_delete", themeModel.getShowDelete());

        // The download columns hold local file paths. deleteThemesWithMissingFiles checks them
        // with File.exists and removes the theme when any checked file is gone.
        values.put("theme_background_download", themeModel.getBackgroundDownload());
        values.put("theme_thumbnail_download", themeModel.getThumbnailDownload());
        values.put("theme_button_download_list", themeModel.getButtonDownloadList());
        values.put("theme_selected_download", themeModel.getSelectedDownload());
        values.put("theme_unselected_download", themeModel.getUnselectedDownload());

        // Epoch milliseconds as a decimal string, because the column is TEXT. Every theme write
        // path in this class sets the same kind of stamp.
        values.put("theme_last_update", String.valueOf(System.currentTimeMillis()));
        // The insert result is discarded, so callers, including saveTheme, cannot tell whether the
        // row was written.
        db.insertWithOnConflict("theme", null, values, 5);

        db.close();
    }


    /**
     * Rewrites every column of the row whose id equals the model's id, including the id column
     * itself with that same value. Returns true only when a row matched. A missing row, or any
     * exception (which is logged), gives false.
     */
    public final synchronized boolean updateConfiguration(ConfigurationModel configurationModel) {
        boolean updated = false;
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            // Putting the id back unchanged keeps the row in place; the WHERE clause already
            // selects it by the same value.
            values.put("configuration_id", configurationModel.getId());
            values.put("configuration_name", configurationModel.getName());
            values.put("configuration_package_app_lock", configurationModel.getPackageAppLock());
            values.put("configuration_package_app_lock_temp", configurationModel.getPackageAppLockTemp());
            values.put("configuration_is_default", configurationModel.isDefault());
            values.put("configuration_hour_start", configurationModel.getHourStart());
            values.put("configuration_minute_start", configurationModel.getMinuteStart());
            values.put("configuration_hour_end", configurationModel.getHourEnd());
            values.put("configuration_minute_end", configurationModel.getMinuteEnd());
            values.put("configuration_every", configurationModel.getEvery());
            values.put("configuration_is_active", configurationModel.isLockEnabled());
            int i = db.update("configuration", values, "configuration_id=?", new String[]{String.valueOf(configurationModel.getId())});
            // Zero changed rows means no configuration has this id, and nothing is inserted in
            // that case.
            updated = i > 0;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Overwrites the package, path and time of the intruder row whose id matches the record's id.
     * The id itself is not rewritten. Returns true when a row changed, and false when none matched
     * or an exception was logged.
     */
    public final synchronized boolean updateIntruderPhoto(BackupRecord intruderPhoto) {
        boolean updated = false;
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();

            values.put("intruder_package", intruderPhoto.getPackageName());
            values.put("intruder_path", intruderPhoto.getPath());
            values.put("intruder_time", intruderPhoto.getTime());
            // The id is bound as its decimal string, and the INTEGER affinity of intruder_id turns
            // it back into a number for the comparison.
            int i = db.update("intruder", values, "intruder_id=?", new String[]{String.valueOf(intruderPhoto.getId())});
            if (i > 0) {
                updated = true;
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Writes onto the theme with id 1 and ignores the model's own id. Only theme_type, the
     * resource ids, colors, padding settings, download paths and the timestamp are written. The
     * URL columns, theme_config, theme_point_number and theme_is_show_delete keep their stored
     * values. Returns true only when row 1 exists; no row is created otherwise. This method has no
     * try block, so an exception reaches the caller.
     */
    public final synchronized boolean updateDefaultTheme(ThemeModel themeModel) {

        boolean updated = false;
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("theme_type", themeModel.getType());
        values.put("theme_background_res_id", themeModel.getBackgroundResId());
        values.put("theme_thumbnail_res_id", themeModel.getThumbnailResId());
        values.put("theme_button_res_list", themeModel.getButtonList(true));
        values.put("theme_selected_res_id", themeModel.getSelectedResId());
        values.put("theme_unselected_res_id", themeModel.getUnselectedResId());
        values.put("theme_selected_res_id_list", themeModel.getSelectedResIdList());
        values.put("theme_unselected_res_id_list", themeModel.getUnselectedResIdList());
        values.put("theme_color_line_res_id", themeModel.getLineColorResId());
        values.put("theme_color_text_message_res_id", themeModel.getTextMessageColorResId());
        values.put("theme_color_button_res_id", themeModel.getButtonColorResId());
        values.put("theme_selector_checkbox_color_res_id", themeModel.getCheckboxColorResId());
        values.put("theme_is_delete_padding", themeModel.isDeletePadding());
        values.put("theme_is_number_padding", themeModel.isNumberPadding());
        values.put("theme_delete_padding", themeModel.getDeletePadding());

        // These are the color strings only. Their resource-id counterparts are set above from the
        // same model.
        values.put("theme_line_color", themeModel.getLineColor());
        values.put("theme_color_text_message", themeModel.getTextMessageColor());
        values.put("theme_selector_checkbox_color", themeModel.getCheckboxColor());

        values.put("theme_background_download", themeModel.getBackgroundDownload());
        values.put("theme_thumbnail_download", themeModel.getThumbnailDownload());
        values.put("theme_button_download_list", themeModel.getButtonDownloadList());
        values.put("theme_selected_download", themeModel.getSelectedDownload());
        values.put("theme_unselected_download", themeModel.getUnselectedDownload());

        // The timestamp changes even when every other value equals what is already stored.
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        values.put("theme_last_update", currentTimeMillis);

        // "1" is bound as text. The INTEGER affinity of theme_id converts it to the number 1 for
        // the comparison, so this targets the default theme row.
        int i = db.update("theme", values, "theme_id=?", new String[]{"1"});
        if (i > 0) {
            updated = true;
        }
        db.close();
        return updated;
    }

    /**
     * If a row with the model's id exists, it is updated by id. Otherwise the model is inserted
     * as a new row. Exceptions are logged and give false.
     */
    public final synchronized boolean saveTheme(ThemeModel themeModel) {

        // An id of 0 returns false before any database work, so this method never inserts such a
        // model.
        if (themeModel.getId() == 0) {
            return false;
        }

        boolean updated = false;
        try {
            // Only this id decides between updating and inserting; no other column is compared.
            int id = themeModel.getId();

            SQLiteDatabase db1 = getWritableDatabase();
            // Only whether a row exists matters; none of the row's columns are read.
            Cursor cursor = db1.rawQuery("SELECT * FROM theme WHERE theme_id =?", new String[]{String.valueOf(id)});

            boolean rowExists = cursor.moveToFirst();

            cursor.close();
            db1.close();
            // Closing db1 closed the shared handle, so the update below opens it again.
            SQLiteDatabase db = getWritableDatabase();
            if (rowExists) {
                // The update path writes the same columns as insertTheme, with the same https
                // encoding rule and a fresh theme_last_update.
                ContentValues values = new ContentValues();

                values.put("theme_type", themeModel.getType());

                values.put("theme_background_res_id", themeModel.getBackgroundResId());
                values.put("theme_thumbnail_res_id", themeModel.getThumbnailResId());
                values.put("theme_button_res_list", themeModel.getButtonList(true));
                values.put("theme_selected_res_id", themeModel.getSelectedResId());
                values.put("theme_unselected_res_id", themeModel.getUnselectedResId());
                values.put("theme_selected_res_id_list", themeModel.getSelectedResIdList());
                values.put("theme_unselected_res_id_list", themeModel.getUnselectedResIdList());
                values.put("theme_color_line_res_id", themeModel.getLineColorResId());
                values.put("theme_color_text_message_res_id", themeModel.getTextMessageColorResId());
                values.put("theme_color_button_res_id", themeModel.getButtonColorResId());
                values.put("theme_selector_checkbox_color_res_id", themeModel.getCheckboxColorResId());
                values.put("theme_is_delete_padding", themeModel.isDeletePadding());
                values.put("theme_is_number_padding", themeModel.isNumberPadding());
                values.put("theme_delete_padding", themeModel.getDeletePadding());

                if (StringsKt.startsWith(themeModel.getBackgroundUrl(), "https://", false)) {
                    String encodedUrl = HashUtils.encode(themeModel.getBackgroundUrl());
                    if (encodedUrl != null) {
                        values.put("theme_background_url", encodedUrl);
                    } else {
                        values.put("theme_background_url", "");
                    }

                } else {
                    values.put("theme_background_url", themeModel.getBackgroundUrl());
                }
                if (StringsKt.startsWith(themeModel.getThumbnailUrl(), "https://", false)) {
                    String encodedUrl = HashUtils.encode(themeModel.getThumbnailUrl());
                    if (encodedUrl != null) {
                        values.put("theme_thumbnail_url", encodedUrl);
                    } else {
                        values.put("theme_thumbnail_url", "");
                    }
                } else {
                    values.put("theme_thumbnail_url", themeModel.getThumbnailUrl());
                }
                if (StringsKt.startsWith(themeModel.getButtonList(false), "https://", false)) {
                    String encodedUrl = HashUtils.encode(themeModel.getButtonList(false));
                    if (encodedUrl != null) {
                        values.put("theme_button_url_list", encodedUrl);
                    } else {
                        values.put("theme_button_url_list", "");
                    }

                } else {
                    values.put("theme_button_url_list", themeModel.getButtonList(false));
                }
                if (StringsKt.startsWith(themeModel.getSelectedUrl(), "https://", false)) {
                    String encodedUrl = HashUtils.encode(themeModel.getSelectedUrl());
                    if (encodedUrl != null) {
                        values.put("theme_selected_url", encodedUrl);
                    } else {
                        values.put("theme_selected_url", "");
                    }

                } else {
                    values.put("theme_selected_url", themeModel.getSelectedUrl());
                }

                if (StringsKt.startsWith(themeModel.getUnselectedUrl(), "https://", false)) {
                    String encodedUrl = HashUtils.encode(themeModel.getUnselectedUrl());
                    if (encodedUrl != null) {
                        values.put("theme_unselected_url", encodedUrl);
                    } else {
                        values.put("theme_unselected_url", "");
                    }

                } else {
                    values.put("theme_unselected_url", themeModel.getUnselectedUrl());
                }
                values.put("theme_line_color", themeModel.getLineColor());
                values.put("theme_color_text_message", themeModel.getTextMessageColor());
                values.put("theme_selector_checkbox_color", themeModel.getCheckboxColor());

                // theme_config is rewritten from the model, so its comma list replaces whatever
                // the row held.
                values.put("theme_config", themeModel.getConfigString());

                PointSelection pointIndexSelection = themeModel.getPointIndexSelection();
                // As in insertTheme, a missing point selection stores 2.
                values.put("theme_point_number", pointIndexSelection != null ? pointIndexSelection.getNumber() : 2);
                values.put("theme_is_show_delete", themeModel.getShowDelete());

                values.put("theme_background_download", themeModel.getBackgroundDownload());
                values.put("theme_thumbnail_download", themeModel.getThumbnailDownload());
                values.put("theme_button_download_list", themeModel.getButtonDownloadList());
                values.put("theme_selected_download", themeModel.getSelectedDownload());
                values.put("theme_unselected_download", themeModel.getUnselectedDownload());

                String currentTimeMillis = String.valueOf(System.currentTimeMillis());
                values.put("theme_last_update", currentTimeMillis);

                int i = db.update("theme", values, "theme_id=?", new String[]{String.valueOf(themeModel.getId())});
                // Zero changed rows can only happen if the row was removed between the existence
                // check and this update. The method then returns false.
                updated = i > 0;
                db.close();
            } else {
                // insertTheme is synchronized on this same helper, so the call reenters the
                // monitor already held. Its getWritableDatabase returns the handle opened just
                // above and then closes it. insertTheme omits theme_id, so the new row gets a
                // fresh id rather than the model's. Because insertTheme's result is discarded,
                // this branch reports true even if the insert failed.
                insertTheme(themeModel);
                return true;
            }
        } catch (Exception e) {
            // Any exception from the lookup or the update is logged here and leaves the result
            // false.
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Changes only the background of theme 1: its resource id, background URL and download path,
     * plus the timestamp. Returns true when row 1 exists, and false when it does not or an
     * exception is logged.
     */
    public final synchronized boolean updateBackground(int backgroundResId, String backgroundUrl, String backgroundDownload) {

        boolean updated = false;
        try {
            SQLiteDatabase db = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("theme_background_res_id", backgroundResId);
            if (StringsKt.startsWith(backgroundUrl, "https://", false)) {
                // ContentValues keeps one value per key, so the put that follows replaces this raw
                // URL. The stored value is therefore always the encoded form, or an empty string
                // when encode returns null.
                values.put("theme_background_url", backgroundUrl);
                String hash = HashUtils.encode(backgroundUrl);
                if (hash != null) {
                    values.put("theme_background_url", hash);
                } else {
                    values.put("theme_background_url", "");
                }
            } else {
                values.put("theme_background_url", backgroundUrl);
            }

            // The download path is stored as given, even when it is empty or null.
            values.put("theme_background_download", backgroundDownload);

            if (backgroundResId == 0) {
                values.put("theme_thumbnail_res_id", 0);
            }

            String currentTimeMillis = String.valueOf(System.currentTimeMillis());
            values.put("theme_last_update", currentTimeMillis);

            // As in updateDefaultTheme, the text "1" matches theme_id 1 through integer affinity.
            int i = db.update("theme", values, "theme_id=?", new String[]{"1"});
            updated = i > 0;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updated;
    }

    /**
     * Adds one path row. scan_file_path has no unique constraint, so the same path can be stored
     * more than once. The insert result is discarded.
     */
    public final synchronized void insertScanFile(String path) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("scan_file_path", path);
        db.insertWithOnConflict("scan_file", null, values, 5);
        db.close();
    }

    /**
     * Reads every configuration except the one with id 1, in the order SQLite returns them. An
     * empty table gives an empty list, never null. It opens a writable handle although it only
     * reads.
     */
    public final synchronized List<ConfigurationModel> getAllConfigurations() {
        List<ConfigurationModel> configurations = new ArrayList<>();

        int id;
        String name;
        String packageAppLock;
        String packageAppLockTemp;
        boolean isDefault;
        int hourStart;
        int minuteStart;
        int hourEnd;
        int minuteEnd;
        String every;
        boolean isLockEnabled;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM configuration", null);
        // moveToFirst is false on an empty result, which skips the loop. Otherwise isAfterLast
        // ends the loop after the last row.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                id = cursor.getInt(cursor.getColumnIndex("configuration_id"));
                // Row 1 is skipped, but the cursor still advances below, so the loop goes on to
                // the next row.
                if (id != 1) {
                    name = cursor.getString(cursor.getColumnIndex("configuration_name"));
                    packageAppLock = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock"));
                    packageAppLockTemp = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock_temp"));
                    // Only a stored 1 reads as true. A 0, a NULL (which getInt reports as 0) or
                    // any other number reads as false.
                    isDefault = cursor.getInt(cursor.getColumnIndex("configuration_is_default")) == 1;
                    hourStart = cursor.getInt(cursor.getColumnIndex("configuration_hour_start"));
                    minuteStart = cursor.getInt(cursor.getColumnIndex("configuration_minute_start"));
                    hourEnd = cursor.getInt(cursor.getColumnIndex("configuration_hour_end"));
                    minuteEnd = cursor.getInt(cursor.getColumnIndex("configuration_minute_end"));
                    every = cursor.getString(cursor.getColumnIndex("configuration_every"));
                    isLockEnabled = cursor.getInt(cursor.getColumnIndex("configuration_is_active")) == 1;
                    configurations.add(new ConfigurationModel(id, name, packageAppLock, packageAppLockTemp, isDefault, hourStart, minuteStart, hourEnd, minuteEnd, every, isLockEnabled));
                }
                // This must run for skipped rows as well as added ones, or isAfterLast would never
                // become true and the loop would not end.
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();

        return configurations;
    }

    /**
     * Unlike the two list readers, this also returns row 1. It returns null when no row has the
     * given id. The parameter is reassigned to the stored id, which equals the value looked up.
     */
    public final synchronized ConfigurationModel getConfiguration(int id) {
        ConfigurationModel item = null;

        String name;
        String packageAppLock;
        String packageAppLockTemp;
        boolean isDefault;
        int hourStart;
        int minuteStart;
        int hourEnd;
        int minuteEnd;
        String every;
        boolean isLockEnabled;

        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as its decimal string; the INTEGER affinity of configuration_id turns it
        // back into a number for the match.
        Cursor cursor = db.rawQuery("SELECT * FROM configuration WHERE configuration_id =?", new String[]{String.valueOf(id)});
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("configuration_id"));
            name = cursor.getString(cursor.getColumnIndex("configuration_name"));
            packageAppLock = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock"));
            packageAppLockTemp = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock_temp"));
            isDefault = cursor.getInt(cursor.getColumnIndex("configuration_is_default")) == 1;
            hourStart = cursor.getInt(cursor.getColumnIndex("configuration_hour_start"));
            minuteStart = cursor.getInt(cursor.getColumnIndex("configuration_minute_start"));
            hourEnd = cursor.getInt(cursor.getColumnIndex("configuration_hour_end"));
            minuteEnd = cursor.getInt(cursor.getColumnIndex("configuration_minute_end"));
            every = cursor.getString(cursor.getColumnIndex("configuration_every"));
            isLockEnabled = cursor.getInt(cursor.getColumnIndex("configuration_is_active")) == 1;
            item = new ConfigurationModel(id, name, packageAppLock, packageAppLockTemp, isDefault, hourStart, minuteStart, hourEnd, minuteEnd, every, isLockEnabled);
            // The cursor is closed right after this, so the move has no effect on the result.
            cursor.moveToNext();
        }
        cursor.close();
        db.close();
        return item;
    }

    /**
     * Uses the same row mapping as getAllConfigurations, but SQL filters the rows to those whose
     * active column is 1, and id 1 is still excluded in the loop.
     */
    public final synchronized List<ConfigurationModel> getActiveConfigurations() {
        List<ConfigurationModel> configurations = new ArrayList<>();

        int id;
        String name;
        String packageAppLock;
        String packageAppLockTemp;
        boolean isDefault;
        int hourStart;
        int minuteStart;
        int hourEnd;
        int minuteEnd;
        String every;
        boolean isLockEnabled;

        SQLiteDatabase db = getWritableDatabase();
        // "1" is bound as text. The INTEGER affinity of the column converts it for the comparison,
        // so rows stored from a true flag (1) match.
        Cursor cursor = db.rawQuery("SELECT * FROM configuration WHERE configuration_is_active = ?", new String[]{"1"});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                id = cursor.getInt(cursor.getColumnIndex("configuration_id"));
                // This repeats the id 1 exclusion of getAllConfigurations, so isPackageLocked
                // never sees configuration 1.
                if (id != 1) {
                    name = cursor.getString(cursor.getColumnIndex("configuration_name"));
                    packageAppLock = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock"));
                    packageAppLockTemp = cursor.getString(cursor.getColumnIndex("configuration_package_app_lock_temp"));
                    isDefault = cursor.getInt(cursor.getColumnIndex("configuration_is_default")) == 1;
                    hourStart = cursor.getInt(cursor.getColumnIndex("configuration_hour_start"));
                    minuteStart = cursor.getInt(cursor.getColumnIndex("configuration_minute_start"));
                    hourEnd = cursor.getInt(cursor.getColumnIndex("configuration_hour_end"));
                    minuteEnd = cursor.getInt(cursor.getColumnIndex("configuration_minute_end"));
                    every = cursor.getString(cursor.getColumnIndex("configuration_every"));
                    isLockEnabled = cursor.getInt(cursor.getColumnIndex("configuration_is_active")) == 1;
                    configurations.add(new ConfigurationModel(id, name, packageAppLock, packageAppLockTemp, isDefault, hourStart, minuteStart, hourEnd, minuteEnd, every, isLockEnabled));
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return configurations;
    }

    /**
     * Returns the intruder records whose file still exists on disk. Rows pointing at missing files
     * stay in the table but are left out of the result. An empty table gives an empty list.
     */
    public final synchronized List<BackupRecord> getIntruderPhotos() {
        List<BackupRecord> photos = new ArrayList<>();

        int id;
        String intruderPackage;
        String path;
        String intruderTime;

        SQLiteDatabase db = getWritableDatabase();
        // Reads the whole intruder table with no ORDER BY, so the list follows SQLite's scan
        // order.
        Cursor cursor = db.rawQuery("SELECT * FROM intruder", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                id = cursor.getInt(cursor.getColumnIndex("intruder_id"));
                intruderPackage = cursor.getString(cursor.getColumnIndex("intruder_package"));
                path = cursor.getString(cursor.getColumnIndex("intruder_path"));
                intruderTime = cursor.getString(cursor.getColumnIndex("intruder_time"));
                try {
                    // A NULL path makes new File throw NullPointerException. The catch logs it,
                    // drops that row and lets the loop continue.
                    if ((new File(path)).exists()) {
                        photos.add(new BackupRecord(id, intruderPackage, path, intruderTime));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the cursor advances even after a failed row.
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return photos;
    }

    /**
     * Builds a ThemeModel for every theme of the given type except theme 1. The model gets the
     * type passed in rather than one read from the row. Comma-list columns are parsed into
     * integers, and non-empty URL columns are decoded, keeping the stored text when decode returns
     * null.
     */
    public final synchronized List<ThemeModel> getThemesByType(int type) {
        ArrayList<ThemeModel> themes = new ArrayList<>();

        int id;
        int backgroundResId;
        int thumbnailResId;
        String buttonResId;
        int selectedResId;
        int unselectedResId;
        String selectedResIdList;
        String unselectedResIdList;
        int lineColorResId;
        int textMessageColorResId;
        int buttonColorResId;
        int selectorCheckboxColorResId;
        int isDeletePadding;
        int isNumberPadding;
        int deletePadding;
        String backgroundUrl;
        String thumbnailUrl;
        String buttonUrl;
        String selectedUrl;
        String unselectedUrl;
        String backgroundDownload;
        String thumbnailDownload;
        String buttonDownload;
        String selectedDownload;
        String unselectedDownload;
        String config;
        int pointIndexNumber;
        int isShowDelete;
        String lastUpdate;

        SQLiteDatabase db = getWritableDatabase();
        // The type is bound as its decimal string, so 2 becomes "2". Values written to the TEXT
        // column theme_type are stored as text and compare equal to it.
        Cursor cursor = db.rawQuery("SELECT * FROM theme WHERE theme_type =? and theme_id !=1", new String[]{String.valueOf(type)});
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                id = cursor.getInt(cursor.getColumnIndex("theme_id"));
                backgroundResId = cursor.getInt(cursor.getColumnIndex("theme_background_res_id"));
                thumbnailResId = cursor.getInt(cursor.getColumnIndex("theme_thumbnail_res_id"));
                buttonResId = cursor.getString(cursor.getColumnIndex("theme_button_res_list"));
                selectedResId = cursor.getInt(cursor.getColumnIndex("theme_selected_res_id"));
                unselectedResId = cursor.getInt(cursor.getColumnIndex("theme_unselected_res_id"));
                selectedResIdList = cursor.getString(cursor.getColumnIndex("theme_selected_res_id_list"));
                unselectedResIdList = cursor.getString(cursor.getColumnIndex("theme_unselected_res_id_list"));
                lineColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_line_res_id"));
                textMessageColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_text_message_res_id"));
                buttonColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_button_res_id"));
                selectorCheckboxColorResId = cursor.getInt(cursor.getColumnIndex("theme_selector_checkbox_color_res_id"));
                isDeletePadding = cursor.getInt(cursor.getColumnIndex("theme_is_delete_padding"));
                isNumberPadding = cursor.getInt(cursor.getColumnIndex("theme_is_number_padding"));
                deletePadding = cursor.getInt(cursor.getColumnIndex("theme_delete_padding"));
                backgroundUrl = cursor.getString(cursor.getColumnIndex("theme_background_url"));
                thumbnailUrl = cursor.getString(cursor.getColumnIndex("theme_thumbnail_url"));
                buttonUrl = cursor.getString(cursor.getColumnIndex("theme_button_url_list"));
                selectedUrl = cursor.getString(cursor.getColumnIndex("theme_selected_url"));
                unselectedUrl = cursor.getString(cursor.getColumnIndex("theme_unselected_url"));
                String lineColor = cursor.getString(cursor.getColumnIndex("theme_line_color"));
                String textMessageColor = cursor.getString(cursor.getColumnIndex("theme_color_text_message"));
                String selectorCheckboxColor = cursor.getString(cursor.getColumnIndex("theme_selector_checkbox_color"));

                backgroundDownload = cursor.getString(cursor.getColumnIndex("theme_background_download"));
                thumbnailDownload = cursor.getString(cursor.getColumnIndex("theme_thumbnail_download"));
                buttonDownload = cursor.getString(cursor.getColumnIndex("theme_button_download_list"));
                selectedDownload = cursor.getString(cursor.getColumnIndex("theme_selected_download"));
                unselectedDownload = cursor.getString(cursor.getColumnIndex("theme_unselected_download"));

                config = cursor.getString(cursor.getColumnIndex("theme_config"));

                // The point count is read as stored. Rows written through insertTheme or saveTheme
                // hold 2 here when their model had no point selection.
                pointIndexNumber = cursor.getInt(cursor.getColumnIndex("theme_point_number"));
                isShowDelete = cursor.getInt(cursor.getColumnIndex("theme_is_show_delete"));
                lastUpdate = cursor.getString(cursor.getColumnIndex("theme_last_update"));

                List<Integer> configList = new ArrayList<>();

                // Splits on commas with no limit. Empty pieces are skipped, and pieces that are
                // not integers are logged and dropped. Example: "4,,x,9" yields [4, 9]. The
                // selected, unselected and button resource lists below are parsed the same way.
                List<String> configValues = StringsKt.split(config, new String[]{","}, false, 0);
                for (String configValue : configValues) {
                    if (!TextUtils.isEmpty(configValue)) {
                        try {
                            configList.add(Integer.parseInt(configValue));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // These two lists come from the comma-separated id list columns. The single
                // selected and unselected ids above are kept as separate integers.
                List<Integer> selectedResList = new ArrayList<>();
                List<String> selectedResValues = StringsKt.split(selectedResIdList, new String[]{","}, false, 0);
                for (String selectedRes : selectedResValues) {
                    if (!TextUtils.isEmpty(selectedRes)) {
                        try {
                            selectedResList.add(Integer.parseInt(selectedRes));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<Integer> unselectedResList = new ArrayList<>();
                List<String> unselectedResValues = StringsKt.split(unselectedResIdList, new String[]{","}, false, 0);
                for (String unselectedRes : unselectedResValues) {
                    if (!TextUtils.isEmpty(unselectedRes)) {
                        try {
                            unselectedResList.add(Integer.parseInt(unselectedRes));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<Integer> buttonResList = new ArrayList<>();
                List<String> buttonResValues = StringsKt.split(buttonResId, new String[]{","}, false, 0);
                for (String button : buttonResValues) {
                    if (!TextUtils.isEmpty(button)) {
                        try {
                            buttonResList.add(Integer.parseInt(button));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<String> buttonUrlList = new ArrayList<>();

                // The column is decoded as one string before splitting, which matches how
                // insertTheme encodes the whole list at once. An empty column gives an empty list.
                if (!TextUtils.isEmpty(buttonUrl)) {
                    String decoded = HashUtils.decode(buttonUrl);
                    List<String> buttonUrlValues = StringsKt.split(decoded, new String[]{","}, false, 0);
                    for (String buttonUrlApply : buttonUrlValues) {
                        if (!TextUtils.isEmpty(buttonUrlApply)) {
                            try {
                                buttonUrlList.add(buttonUrlApply);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // When decode returns null, the stored text is kept as it is. An empty or null
                // column skips decoding entirely.
                if (!TextUtils.isEmpty(backgroundUrl)) {
                    String backgroundUrlDecode = HashUtils.decode(backgroundUrl);
                    if (backgroundUrlDecode != null) {
                        backgroundUrl = backgroundUrlDecode;
                    }
                }
                if (!TextUtils.isEmpty(thumbnailUrl)) {
                    String thumbnailUrlDecode = HashUtils.decode(thumbnailUrl);
                    if (thumbnailUrlDecode != null) {
                        thumbnailUrl = thumbnailUrlDecode;
                    }
                }
                if (!TextUtils.isEmpty(selectedUrl)) {
                    String selectedUrlDecode = HashUtils.decode(selectedUrl);
                    if (selectedUrlDecode != null) {
                        selectedUrl = selectedUrlDecode;
                    }
                }
                if (!TextUtils.isEmpty(unselectedUrl)) {
                    String unselectedUrlDecode = HashUtils.decode(unselectedUrl);
                    if (unselectedUrlDecode != null) {
                        unselectedUrl = unselectedUrlDecode;
                    }
                }

                // The point count, the show-delete flag (true only for 1) and the parsed config
                // list together make up the PointSelection.
                PointSelection pointIndexSelection = new PointSelection(pointIndexNumber, isShowDelete == 1, configList);
                boolean deletePaddingEnable = isDeletePadding == 1;
                boolean numberPaddingEnable = isNumberPadding == 1;

                themes.add(new ThemeModel(id, type, backgroundUrl, thumbnailUrl, buttonUrlList, selectedUrl, unselectedUrl, lineColor, textMessageColor, selectorCheckboxColor, pointIndexSelection, backgroundResId, thumbnailResId, buttonResList, selectedResId, unselectedResId, selectedResList, unselectedResList, lineColorResId, textMessageColorResId, buttonColorResId, selectorCheckboxColorResId, deletePaddingEnable, numberPaddingEnable, deletePadding, backgroundDownload, thumbnailDownload, buttonDownload, selectedDownload, unselectedDownload, lastUpdate, false, Integer.MIN_VALUE));
                // As in the configuration readers, advancing here is what lets isAfterLast end the
                // loop.
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return themes;
    }

    /**
     * Reads theme 1 with the same list parsing and URL decoding as getThemesByType, but takes the
     * type from the stored theme_type column. Returns null when row 1 does not exist.
     */
    public final synchronized ThemeModel getDefaultTheme() {
        ThemeModel item = null;

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM theme WHERE theme_id =?", new String[]{"1"});
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("theme_id"));
            // getInt on the TEXT type column converts the stored text to an integer, so "2" gives
            // 2.
            int type = cursor.getInt(cursor.getColumnIndex("theme_type"));
            int backgroundResId = cursor.getInt(cursor.getColumnIndex("theme_background_res_id"));
            int thumbnailResId = cursor.getInt(cursor.getColumnIndex("theme_thumbnail_res_id"));
            String buttonResId = cursor.getString(cursor.getColumnIndex("theme_button_res_list"));
            int selectedResId = cursor.getInt(cursor.getColumnIndex("theme_selected_res_id"));
            int unselectedResId = cursor.getInt(cursor.getColumnIndex("theme_unselected_res_id"));
            String selectedResIdList = cursor.getString(cursor.getColumnIndex("theme_selected_res_id_list"));
            String unselectedResIdList = cursor.getString(cursor.getColumnIndex("theme_unselected_res_id_list"));
            int lineColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_line_res_id"));
            int textMessageColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_text_message_res_id"));
            int buttonColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_button_res_id"));
            int selectorCheckboxColorResId = cursor.getInt(cursor.getColumnIndex("theme_selector_checkbox_color_res_id"));
            int isDeletePadding = cursor.getInt(cursor.getColumnIndex("theme_is_delete_padding"));
            int isNumberPadding = cursor.getInt(cursor.getColumnIndex("theme_is_number_padding"));
            int deletePadding = cursor.getInt(cursor.getColumnIndex("theme_delete_padding"));
            String backgroundUrl = cursor.getString(cursor.getColumnIndex("theme_background_url"));
            String thumbnailUrl = cursor.getString(cursor.getColumnIndex("theme_thumbnail_url"));
            String buttonUrl = cursor.getString(cursor.getColumnIndex("theme_button_url_list"));
            String selectedUrl = cursor.getString(cursor.getColumnIndex("theme_selected_url"));
            String unselectedUrl = cursor.getString(cursor.getColumnIndex("theme_unselected_url"));
            String lineColor = cursor.getString(cursor.getColumnIndex("theme_line_color"));
            String textMessageColor = cursor.getString(cursor.getColumnIndex("theme_color_text_message"));
            String selectorCheckboxColor = cursor.getString(cursor.getColumnIndex("theme_selector_checkbox_color"));
            String backgroundDownload = cursor.getString(cursor.getColumnIndex("theme_background_download"));
            String thumbnailDownload = cursor.getString(cursor.getColumnIndex("theme_thumbnail_download"));
            String buttonDownload = cursor.getString(cursor.getColumnIndex("theme_button_download_list"));
            String selectedDownload = cursor.getString(cursor.getColumnIndex("theme_selected_download"));
            String unselectedDownload = cursor.getString(cursor.getColumnIndex("theme_unselected_download"));
            String config = cursor.getString(cursor.getColumnIndex("theme_config"));
            int pointIndexNumber = cursor.getInt(cursor.getColumnIndex("theme_point_number"));
            int isShowDelete = cursor.getInt(cursor.getColumnIndex("theme_is_show_delete"));
            String lastUpdate = cursor.getString(cursor.getColumnIndex("theme_last_update"));

            List<Integer> configList = new ArrayList<>();

            // Same comma parsing as in getThemesByType: empty pieces are skipped and non-integers
            // are logged and dropped.
            List<String> configValues = StringsKt.split(config, new String[]{","}, false, 0);
            for (String configValue : configValues) {
                if (!TextUtils.isEmpty(configValue)) {
                    try {
                        configList.add(Integer.parseInt(configValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> selectedResList = new ArrayList<>();
            List<String> selectedResValues = StringsKt.split(selectedResIdList, new String[]{","}, false, 0);
            for (String selectedRes : selectedResValues) {
                if (!TextUtils.isEmpty(selectedRes)) {
                    try {
                        selectedResList.add(Integer.parseInt(selectedRes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> unselectedResList = new ArrayList<>();
            List<String> unselectedResValues = StringsKt.split(unselectedResIdList, new String[]{","}, false, 0);
            for (String unselectedRes : unselectedResValues) {
                if (!TextUtils.isEmpty(unselectedRes)) {
                    try {
                        unselectedResList.add(Integer.parseInt(unselectedRes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> buttonResList = new ArrayList<>();
            List<String> buttonResValues = StringsKt.split(buttonResId, new String[]{","}, false, 0);
            for (String button : buttonResValues) {
                if (!TextUtils.isEmpty(button)) {
                    try {
                        buttonResList.add(Integer.parseInt(button));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<String> buttonUrlList = new ArrayList<>();

            // The whole button URL column is decoded first and then split on commas, as in
            // getThemesByType.
            if (!TextUtils.isEmpty(buttonUrl)) {
                String decoded = HashUtils.decode(buttonUrl);
                List<String> buttonUrlValues = StringsKt.split(decoded, new String[]{","}, false, 0);
                for (String buttonUrlApply : buttonUrlValues) {
                    if (!TextUtils.isEmpty(buttonUrlApply)) {
                        try {
                            buttonUrlList.add(buttonUrlApply);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            if (!TextUtils.isEmpty(backgroundUrl)) {
                String backgroundUrlDecode = HashUtils.decode(backgroundUrl);
                if (backgroundUrlDecode != null) {
                    backgroundUrl = backgroundUrlDecode;
                }
            }
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                String thumbnailUrlDecode = HashUtils.decode(thumbnailUrl);
                if (thumbnailUrlDecode != null) {
                    thumbnailUrl = thumbnailUrlDecode;
                }
            }
            if (!TextUtils.isEmpty(selectedUrl)) {
                String selectedUrlDecode = HashUtils.decode(selectedUrl);
                if (selectedUrlDecode != null) {
                    selectedUrl = selectedUrlDecode;
                }
            }
            if (!TextUtils.isEmpty(unselectedUrl)) {
                String unselectedUrlDecode = HashUtils.decode(unselectedUrl);
                if (unselectedUrlDecode != null) {
                    unselectedUrl = unselectedUrlDecode;
                }
            }

            // The show-delete flag is true only for a stored 1.
            PointSelection pointIndexSelection = new PointSelection(pointIndexNumber, isShowDelete == 1, configList);
            boolean deletePaddingEnable = isDeletePadding == 1;
            boolean numberPaddingEnable = isNumberPadding == 1;
            item = new ThemeModel(id, type, backgroundUrl, thumbnailUrl, buttonUrlList, selectedUrl, unselectedUrl, lineColor, textMessageColor, selectorCheckboxColor, pointIndexSelection, backgroundResId, thumbnailResId, buttonResList, selectedResId, unselectedResId, selectedResList, unselectedResList, lineColorResId, textMessageColorResId, buttonColorResId, selectorCheckboxColorResId, deletePaddingEnable, numberPaddingEnable, deletePadding, backgroundDownload, thumbnailDownload, buttonDownload, selectedDownload, unselectedDownload, lastUpdate, false, Integer.MIN_VALUE);
        }
        cursor.close();
        db.close();
        return item;
    }

    /**
     * Finds the first theme whose background and thumbnail URL columns equal the given strings
     * exactly. https URLs are stored in encoded form, so callers must pass the values as stored,
     * and these two strings go into the model as given, without decoding. Any theme, including id
     * 1, can match. Returns null when none does.
     */
    public final synchronized ThemeModel getThemeByUrls(String backgroundUrl, String thumbnailUrl) {


        String selectedUrlDecode;
        String unselectedUrlDecode;

        ThemeModel item = null;

        SQLiteDatabase db = getWritableDatabase();
        // A null selection argument makes the bind step throw, so both URLs must be non-null. Only
        // the first matching row is used.
        Cursor cursor = db.rawQuery("SELECT * FROM theme WHERE theme_background_url =? and theme_thumbnail_url =?", new String[]{backgroundUrl, thumbnailUrl});
        if (cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex("theme_id"));
            int type = cursor.getInt(cursor.getColumnIndex("theme_type"));
            int backgroundResId = cursor.getInt(cursor.getColumnIndex("theme_background_res_id"));
            int thumbnailResId = cursor.getInt(cursor.getColumnIndex("theme_thumbnail_res_id"));
            String buttonResId = cursor.getString(cursor.getColumnIndex("theme_button_res_list"));
            int selectedResId = cursor.getInt(cursor.getColumnIndex("theme_selected_res_id"));
            int unselectedResId = cursor.getInt(cursor.getColumnIndex("theme_unselected_res_id"));
            String selectedResIdList = cursor.getString(cursor.getColumnIndex("theme_selected_res_id_list"));
            String unselectedResIdList = cursor.getString(cursor.getColumnIndex("theme_unselected_res_id_list"));
            int lineColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_line_res_id"));
            int textMessageColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_text_message_res_id"));
            int buttonColorResId = cursor.getInt(cursor.getColumnIndex("theme_color_button_res_id"));
            int selectorCheckboxColorResId = cursor.getInt(cursor.getColumnIndex("theme_selector_checkbox_color_res_id"));
            int isDeletePadding = cursor.getInt(cursor.getColumnIndex("theme_is_delete_padding"));
            int isNumberPadding = cursor.getInt(cursor.getColumnIndex("theme_is_number_padding"));
            int deletePadding = cursor.getInt(cursor.getColumnIndex("theme_delete_padding"));

            // The background and thumbnail URL columns are not read back here, because the query
            // already guarantees they equal the arguments.
            String buttonUrl = cursor.getString(cursor.getColumnIndex("theme_button_url_list"));
            String selectedUrl = cursor.getString(cursor.getColumnIndex("theme_selected_url"));
            String unselectedUrl = cursor.getString(cursor.getColumnIndex("theme_unselected_url"));
            String lineColor = cursor.getString(cursor.getColumnIndex("theme_line_color"));
            String textMessageColor = cursor.getString(cursor.getColumnIndex("theme_color_text_message"));
            String selectorCheckboxColor = cursor.getString(cursor.getColumnIndex("theme_selector_checkbox_color"));
            String backgroundDownload = cursor.getString(cursor.getColumnIndex("theme_background_download"));
            String thumbnailDownload = cursor.getString(cursor.getColumnIndex("theme_thumbnail_download"));
            String buttonDownload = cursor.getString(cursor.getColumnIndex("theme_button_download_list"));
            String selectedDownload = cursor.getString(cursor.getColumnIndex("theme_selected_download"));
            String unselectedDownload = cursor.getString(cursor.getColumnIndex("theme_unselected_download"));
            String config = cursor.getString(cursor.getColumnIndex("theme_config"));
            int pointIndexNumber = cursor.getInt(cursor.getColumnIndex("theme_point_number"));
            int isShowDelete = cursor.getInt(cursor.getColumnIndex("theme_is_show_delete"));
            String lastUpdate = cursor.getString(cursor.getColumnIndex("theme_last_update"));

            List<Integer> configList = new ArrayList<>();

            List<String> configValues = StringsKt.split(config, new String[]{","}, false, 0);
            for (String configValue : configValues) {
                if (!TextUtils.isEmpty(configValue)) {
                    try {
                        configList.add(Integer.parseInt(configValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> selectedResList = new ArrayList<>();
            List<String> selectedResValues = StringsKt.split(selectedResIdList, new String[]{","}, false, 0);
            for (String selectedRes : selectedResValues) {
                if (!TextUtils.isEmpty(selectedRes)) {
                    try {
                        selectedResList.add(Integer.parseInt(selectedRes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> unselectedResList = new ArrayList<>();
            List<String> unselectedResValues = StringsKt.split(unselectedResIdList, new String[]{","}, false, 0);
            for (String unselectedRes : unselectedResValues) {
                if (!TextUtils.isEmpty(unselectedRes)) {
                    try {
                        unselectedResList.add(Integer.parseInt(unselectedRes));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            List<Integer> buttonResList = new ArrayList<>();
            List<String> buttonResValues = StringsKt.split(buttonResId, new String[]{","}, false, 0);
            for (String button : buttonResValues) {
                if (!TextUtils.isEmpty(button)) {
                    try {
                        buttonResList.add(Integer.parseInt(button));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            List<String> buttonUrlList = new ArrayList<>();

            // Here the button URL column is split on commas exactly as stored, with no decode
            // step, so the list holds the stored text in pieces.
            List<String> buttonUrlValues = StringsKt.split(buttonUrl, new String[]{","}, false, 0);
            for (String buttonUrlApply : buttonUrlValues) {
                if (!TextUtils.isEmpty(buttonUrlApply)) {
                    try {
                        buttonUrlList.add(buttonUrlApply);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // An empty or null selected URL passes through unchanged. Otherwise the decoded form
            // is used, falling back to the stored text when decode returns null.
            if (TextUtils.isEmpty(selectedUrl)) {
                selectedUrlDecode = selectedUrl;
            } else {
                String selectedUrlDecode1 = HashUtils.decode(selectedUrl);
                if (selectedUrlDecode1 != null) {
                    selectedUrlDecode = selectedUrlDecode1;
                } else {
                    selectedUrlDecode = selectedUrl;
                }
            }

            // The same rule as for the selected URL above.
            if (TextUtils.isEmpty(unselectedUrl)) {
                unselectedUrlDecode = unselectedUrl;
            } else {
                String unselectedUrlDecode1 = HashUtils.decode(unselectedUrl);
                if (unselectedUrlDecode1 != null) {
                    unselectedUrlDecode = unselectedUrlDecode1;
                } else {
                    unselectedUrlDecode = unselectedUrl;
                }
            }

            PointSelection pointIndexSelection = new PointSelection(pointIndexNumber, isShowDelete == 1, configList);
            boolean deletePaddingEnable = isDeletePadding == 1;
            boolean numberPaddingEnable = isNumberPadding == 1;


            item = new ThemeModel(id, type, backgroundUrl, thumbnailUrl, buttonUrlList, selectedUrlDecode, unselectedUrlDecode, lineColor, textMessageColor, selectorCheckboxColor, pointIndexSelection, backgroundResId, thumbnailResId, buttonResList, selectedResId, unselectedResId, selectedResList, unselectedResList, lineColorResId, textMessageColorResId, buttonColorResId, selectorCheckboxColorResId, deletePaddingEnable, numberPaddingEnable, deletePadding, backgroundDownload, thumbnailDownload, buttonDownload, selectedDownload, unselectedDownload, lastUpdate, false, Integer.MIN_VALUE );
        }

        cursor.close();
        db.close();

        return item;
    }

    /**
     * Deletes by the model's id and returns true when a row was removed. Deleting an id that is
     * already gone returns false without error. Exceptions are logged and give false.
     */
    public final synchronized boolean deleteTheme(ThemeModel themeModel) {
        boolean deleted = false;
        try {
            SQLiteDatabase db = getWritableDatabase();
            int i = db.delete("theme", "theme_id=?", new String[]{String.valueOf(themeModel.getId())});

            deleted = i > 0;
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * Deletes the configuration with the model's id. It returns true only when a row was removed,
     * and false when none matched or an exception was logged.
     */
    public final synchronized boolean deleteConfiguration(ConfigurationModel configurationModel) {
        boolean deleted = false;
        try {
            SQLiteDatabase db = getWritableDatabase();

            int i = db.delete("configuration", "configuration_id=?", new String[]{String.valueOf(configurationModel.getId())});
            deleted = i > 0;
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return deleted;
    }

    /**
     * True when at least one active configuration other than id 1 lists the package and its
     * isActiveNow() holds at this moment. Example: schedule A lists "x" but is outside its time,
     * and schedule B lists "x" and is inside it, so the result is true. TextUtils.equals treats
     * two nulls as equal. The loop keeps scanning after a match, but the answer stays true.
     */
    public final synchronized boolean isPackageLocked(String packageName) {
        boolean locked = false;
        // A synchronized call on the same helper, so the monitor is reentered. It opens and closes
        // the database on its own.
        List<ConfigurationModel> activeConfigurations = getActiveConfigurations();
        for (ConfigurationModel configuration : activeConfigurations) {
            for (String packageItem : configuration.getPackageList()) {
                if (TextUtils.equals(packageItem, packageName) && configuration.isActiveNow()) {
                    locked = true;
                }
            }
        }
        return locked;
    }

    /**
     * Removes stored themes whose recorded files are gone, checked by type. Type 1 checks
     * background, thumbnail, selected, unselected and every button path. Type 2 checks background,
     * thumbnail and button paths. Type 3 checks background and thumbnail only. Theme 1 and any
     * other type are never examined, and empty path fields are skipped.
     */
    public final synchronized void deleteThemesWithMissingFiles() {
        for (ThemeModel theme : getThemesByType(1)) {
            if (!TextUtils.isEmpty(theme.getBackgroundDownload())) {
                if (!new File(theme.getBackgroundDownload()).exists()) {
                    // deleteTheme can run several times for one theme when several of its files
                    // are missing. The later calls match no row and return false, which is
                    // ignored.
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getThumbnailDownload())) {
                if (!new File(theme.getThumbnailDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getSelectedDownload())) {
                if (!new File(theme.getSelectedDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getUnselectedDownload())) {
                if (!new File(theme.getUnselectedDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getButtonDownloadList())) {
                // Button download paths form a comma list. Any single missing file removes the
                // whole theme.
                List<String> arr = StringsKt.split(theme.getButtonDownloadList(), new String[]{","}, false, 0);
                for (String path : arr) {
                    if (!TextUtils.isEmpty(path)) {
                        if (!new File(path).exists()) {
                            deleteTheme(theme);
                        }
                    }
                }
            }
        }

        // Type 2 themes have no selected or unselected file checks, so only background, thumbnail
        // and button paths decide.
        for (ThemeModel theme : getThemesByType(2)) {
            if (!TextUtils.isEmpty(theme.getBackgroundDownload())) {
                if (!new File(theme.getBackgroundDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getThumbnailDownload())) {
                if (!new File(theme.getThumbnailDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getButtonDownloadList())) {
                List<String> arr = StringsKt.split(theme.getButtonDownloadList(), new String[]{","}, false, 0);
                for (String path : arr) {
                    if (!TextUtils.isEmpty(path)) {
                        if (!new File(path).exists()) {
                            deleteTheme(theme);
                        }
                    }
                }
            }
        }

        // Type 3 themes are checked on their background and thumbnail files alone.
        for (ThemeModel theme : getThemesByType(3)) {
            if (!TextUtils.isEmpty(theme.getBackgroundDownload())) {
                if (!new File(theme.getBackgroundDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
            if (!TextUtils.isEmpty(theme.getThumbnailDownload())) {
                if (!new File(theme.getThumbnailDownload()).exists()) {
                    deleteTheme(theme);
                }
            }
        }
    }

    /**
     * Applies the package name to every configuration except id 1, which getAllConfigurations
     * skips. It then deletes those whose package lock text is empty after that call and writes the
     * rest back with updateConfiguration. Each delete or update opens and closes the database on
     * its own, outside any transaction, so a failure partway leaves the earlier configurations
     * already changed.
     */
    public final synchronized void updatePackageName(String packageName) {
        List<ConfigurationModel> configurations = getAllConfigurations();
        for (ConfigurationModel configuration : configurations) {
            configuration.setPackageName(packageName);
            // The check reads getPackageAppLock after setPackageName has run on the model, so any
            // change setPackageName makes to that value decides between deleting and updating.
            // TextUtils.isEmpty treats both null and "" as empty.
            if (TextUtils.isEmpty(configuration.getPackageAppLock())) {
                deleteConfiguration(configuration);
            } else {
                // updateConfiguration logs its own exceptions and returns false. The result is
                // discarded here, so the loop goes on to the next configuration.
                updateConfiguration(configuration);
            }
        }
    }
}
