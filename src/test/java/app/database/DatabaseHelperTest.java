/*
 * Exercises DatabaseHelper over lock configurations and themes. Row 1 is the main lock list and is
 * written in setUp. Further rows are named groups that lock their packages only on listed
 * weekdays, inside a daily time window, and only while their lock flag is on. isPackageLocked
 * combines those rules with the current clock. The theme tests first write the bundled catalogue
 * with ThemeConfigs.applyLockThemes. Then they read themes by type, find the default theme, and
 * prune downloaded themes whose file no longer exists.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.ThemeConfigs;
import app.model.ThemeModel;

import com.evtanix.applock.R;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    /**
     * A fresh helper for each test, built in setUp.
     */
    private DatabaseHelper db;

    @Before
    public void setUp() {
        // Because this row is inserted first, it gets id 1, and the group rows inserted by the
        // tests start at id 2.
        db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Row 1, the main lock list, as the first launch writes it.
        db.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives the
     * 0 to 6 index that the groups' day strings use. For example, Wednesday is 4 and gives "3".
     */
    private static String today() {
        return String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    /**
     * DAY_OF_WEEK modulo 7 is the index of the next day. Wednesday (4) gives "4" and Saturday (7)
     * gives "0". It can never equal today's index.
     */
    private static String notToday() {
        return String.valueOf((Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) % 7);
    }

    @Test
    public void configurationRowsAreSavedAndReadBack() {
        ConfigurationModel main = db.getConfiguration(1);
        main.addPackage("com.example.mail");
        main.addPackage("com.example.chat");
        // updateConfiguration reports success with true. The read-back below checks that the
        // package order survives the round trip.
        assertTrue(db.updateConfiguration(main));
        assertEquals(List.of("com.example.mail", "com.example.chat"), db.getConfiguration(1).getPackageList());

        // A group row uses the constructor without the trailing number passed in setUp.
        db.insertConfiguration(new ConfigurationModel(0, "Work", "com.example.mail", "", true, 8, 30, 17, 0, "1,2,", true));
        List<ConfigurationModel> groups = db.getAllConfigurations();
        // There are two rows, but only the group is listed: getAllConfigurations leaves out the
        // main list in row 1.
        assertEquals(1, groups.size());
        ConfigurationModel group = groups.get(0);
        assertEquals(2, group.getId());
        assertEquals("Work", group.getName());
        assertEquals(8, group.getHourStart());
        assertEquals(30, group.getMinuteStart());
        assertEquals(17, group.getHourEnd());
        assertEquals("1,2,", group.getEvery());
        assertTrue(group.isDefault());
        assertTrue(group.isLockEnabled());

        // Removing the group's only package from the configurations leaves it empty.
        db.updatePackageName("com.example.mail");
        assertTrue("a group left without packages is deleted", db.getAllConfigurations().isEmpty());
    }

    @Test
    public void groupLocksOnlyOnItsDaysAndInsideItsWindow() {
        Calendar now = Calendar.getInstance();
        // Minute of the day, for example 13:45 gives 825. The next two minutes wrap through modulo
        // 1440, so 23:59 is followed by 0.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int later = (minute + 1) % 1440;
        int end = (minute + 2) % 1440;
        // Covers all of today from 00:00 to 23:59, so the game package is locked now.
        db.insertConfiguration(new ConfigurationModel(0, "All day", "com.example.game", "", false, 0, 0, 23, 59, today(), true));
        db.insertConfiguration(new ConfigurationModel(0, "Other day", "com.example.video", "", false, 0, 0, 23, 59, notToday(), true));
        // This window opens one minute from now, so it is not yet active even though the day
        // matches.
        db.insertConfiguration(new ConfigurationModel(0, "Soon", "com.example.shop", "", false,
                later / 60, later % 60, end / 60, end % 60, today(), true));
        // The day and window match, but the lock flag is off, so the package stays unlocked.
        db.insertConfiguration(new ConfigurationModel(0, "Off", "com.example.news", "", false, 0, 0, 23, 59, today(), false));

        assertTrue(db.isPackageLocked("com.example.game"));
        assertFalse(db.isPackageLocked("com.example.video"));
        assertFalse(db.isPackageLocked("com.example.shop"));
        assertFalse(db.isPackageLocked("com.example.news"));
        // A package that appears in no group is never locked.
        assertFalse(db.isPackageLocked("com.example.other"));
    }

    @Test
    public void overnightWindowRunsPastMidnight() {
        // The start time is later than the end time, so the window wraps past midnight. Every day
        // index from 0 to 6 is listed, so only the time of day decides.
        ConfigurationModel night = new ConfigurationModel(0, "Night", "com.example.game", "", false, 22, 0, 6, 0, "0,1,2,3,4,5,6", true);
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Both ends count as active. At 06:00 the minute is 360, which is active, and at 06:01 it
        // is 361, which is not.
        assertEquals(minute >= 22 * 60 || minute <= 6 * 60, night.isActiveNow());
    }

    @Test
    public void themeCatalogueByTypeAndDefaultTheme() {
        // Writes the bundled theme catalogue into the database. The tests below depend on it.
        ThemeConfigs.applyLockThemes(db, true);
        ThemeModel defaultTheme = db.getDefaultTheme();
        assertNotNull(defaultTheme);
        // The default theme is the first row written, id 1, and it is of type 1.
        assertEquals(1, defaultTheme.getId());
        assertEquals(1, defaultTheme.getType());

        List<ThemeModel> patterns = db.getThemesByType(1);
        // The catalogue holds eight themes of type 1 and eight of type 2. Type 3 is only checked
        // for being non-empty.
        assertEquals(8, patterns.size());
        ThemeModel first = patterns.get(0);
        assertEquals(R.drawable.background_1, first.getBackgroundResId());
        assertEquals(R.drawable.ic_theme_1_selected, first.getSelectedResId());
        assertEquals(R.color.color_line_theme_1, first.getLineColorResId());
        assertEquals(List.of(1, 2, 4, 9), first.getPointIndexSelection().selectedPoints);
        assertEquals(8, db.getThemesByType(2).size());
        assertFalse(db.getThemesByType(3).isEmpty());
    }

    @Test
    public void downloadedThemeIsDroppedWhenItsFileIsGone() throws Exception {
        ThemeConfigs.applyLockThemes(db, true);
        // Counts the bundled type-3 themes so that the downloaded ones can be counted on top of
        // them.
        int bundled = db.getThemesByType(3).size();
        // A real temporary file, so this theme's download path exists on disk.
        File present = File.createTempFile("theme", ".png");
        insertDownloaded(present.getPath(), "https://example.com/a.png");
        insertDownloaded("/nonexistent/theme.png", "https://example.com/b.png");
        assertEquals(bundled + 2, db.getThemesByType(3).size());

        // Deletes the theme whose download path is missing and keeps the one whose file exists.
        db.deleteThemesWithMissingFiles();
        List<ThemeModel> left = db.getThemesByType(3);
        // Bundled themes carry no download path, so the cleanup leaves them alone.
        assertEquals("bundled themes have no download path and stay", bundled + 1, left.size());
        // The surviving downloaded theme is read back after the bundled ones, at the end of the
        // list.
        ThemeModel kept = left.get(left.size() - 1);
        assertEquals(present.getPath(), kept.getBackgroundDownload());
        assertEquals("urls are stored encoded and read back plain", "https://example.com/a.png", kept.getBackgroundUrl());
    }

    /**
     * Inserts a type-3 theme that has only a URL and a download path. Every other resource field
     * is null or zero.
     */
    private void insertDownloaded(String download, String url) {
        db.insertTheme(new ThemeModel(0, 3, url, null, null, null, null, null, null, null, null, 0, 0, null, 0, 0,
                null, null, 0, 0, 0, 0, false, false, 0, download, null, null, null, null, null, false,
                ~((1 << 1) | (1 << 2) | (1 << 25))));
    }

    @Test
    public void noDefaultThemeBeforeTheCatalogueIsWritten() {
        // Only the configuration row from setUp exists at this point, so getDefaultTheme returns
        // null.
        assertNull(db.getDefaultTheme());
    }
}
