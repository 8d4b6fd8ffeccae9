/*
 * Tests the theme catalogue end to end under Robolectric, starting from seeded stock themes. It
 * covers choosing a theme from settings and the tabs, previewing and applying it, switching lock
 * type when a theme needs the other one, resetting the catalogue, cropping a device picture into a
 * wallpaper, and drawing per-dot pattern images. Results are read from the default theme row, the
 * stored PIN and pattern, and what OverlayValidationActivity shows. Activities started for result
 * don't run by themselves, so each test reads the recorded intent, builds the next activity and
 * feeds results back with receiveResult.
 */
package com.evtanix.applock.ui.activity.main.settings.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;
import com.evtanix.applock.ui.activity.main.settings.theme.selected.SelectedImageActivity;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import app.config.ThemeConfigs;
import app.config.preferences.AppLockerPreferences;
import app.data.db.pattern.PatternDao;
import app.data.db.pattern.PatternList;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.pinlock.PinUtils;
import app.theme.adapter.ThemeAdapter;
import app.theme.listeners.ThemeResetDialogListener;
import app.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ThemesTest {
    /**
     * The index equals the digit, so KEYS[digit - '0'] maps the character '7' to key7.
     */
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7, R.id.key8, R.id.key9};
    private final Application context = RuntimeEnvironment.getApplication();
    private DatabaseHelper db;

    /**
     * Same polling as elsewhere: up to 1000 rounds of 10 ms, idling the main looper each time, and
     * returning quietly on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds the preview without clicking apply, so a test can inspect it first or apply it
     * itself.
     */
    private ApplyThemeActivity preview(ThemeModel theme) {
        Intent intent = ApplyThemeActivity.newIntent(context).putExtra("EXTRA_DATA", theme);
        return Robolectric.buildActivity(ApplyThemeActivity.class, intent).setup().get();
    }

    @Before
    public void seedThemes() {
        // The preference is written before any activity reads it.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        db = new DatabaseHelper(context);
        // Seeds the stock catalogue before each test.
        ThemeConfigs.applyLockThemes(db, true);
    }

    @Test
    public void aPatternThemeChosenInSettingsDressesTheLockScreen() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.tvSettingsTheme).performClick();
        // Settings only records the started intent; the test builds ThemeActivity itself on the
        // next line.
        assertEquals(ThemeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // The pager has three tabs; the picture test later selects index 2.
        assertEquals(3, ((ViewPager) themes.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView patterns = themes.findViewById(R.id.recyclerPattern);
        // The pattern list fills asynchronously; the seeded catalogue gives it 8 items.
        await(() -> patterns.getAdapter().getItemCount() == 8);
        // Advances a second of virtual main-looper time, so delayed posts run before layout.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // Robolectric does no layout on its own. An unspecified measure and a 1000x3000 layout
        // create child views, so getChildAt(1) exists.
        patterns.measure(0, 0);
        patterns.layout(0, 0, 1000, 3000);
        // Clicking the second item's image must start ApplyThemeActivity for result.
        patterns.getChildAt(1).findViewById(R.id.imageTheme).performClick();
        assertEquals(ApplyThemeActivity.class.getName(), shadowOf(themes).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Rebuilds the preview from the second type-1 row, matching the clicked item, instead of
        // running the recorded intent.
        ThemeModel chosen = db.getThemesByType(1).get(1);
        ApplyThemeActivity apply = preview(chosen);
        assertEquals(View.VISIBLE, apply.findViewById(R.id.patternLockView).getVisibility());
        apply.findViewById(R.id.btnApply).performClick();
        // With the seeded lock, this pattern theme applies at once with RESULT_OK and no
        // lock-change step.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        assertEquals(chosen.selectedResId, db.getDefaultTheme().selectedResId);

        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        // getCreatedFromResId reports the resource the background drawable was loaded from.
        assertEquals(chosen.backgroundResId, shadowOf(lockScreen.findViewById(R.id.llRoot).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aKeypadThemeOnAPatternLockAsksForANewPinThenApplies() throws Exception {
        // First keypad theme (type 2). No PIN is stored in this test.
        ThemeModel keypad = db.getThemesByType(2).get(0);
        ApplyThemeActivity apply = preview(keypad);
        apply.findViewById(R.id.btnApply).performClick();
        // Applying a keypad theme here starts CreateNewPatternActivity for result, and that screen
        // shows the PIN entry.
        ShadowActivity.IntentForResult create = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(CreateNewPatternActivity.class.getName(), create.intent.getComponent().getClassName());

        CreateNewPatternActivity newLock = Robolectric.buildActivity(CreateNewPatternActivity.class, create.intent).setup().get();
        View pinLock = newLock.findViewById(R.id.pinLock);
        assertEquals(View.VISIBLE, pinLock.getVisibility());
        // The same code is typed twice, the second time as the confirmation.
        for (String code : new String[]{"2468", "2468"}) {
            for (char digit : code.toCharArray()) {
                pinLock.findViewById(KEYS[digit - '0']).performClick();
            }
        }
        // The theme is applied asynchronously after the PIN is set, so the test waits for the
        // background to change.
        await(() -> db.getDefaultTheme().backgroundResId == keypad.backgroundResId);
        assertEquals(PinUtils.encodeBase64("2468"), new AppLockerPreferences(context).getPin());
        assertEquals(keypad.buttonResList, db.getDefaultTheme().buttonResList);
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        // key5's background comes from buttonResList index 5, so the list is indexed by digit.
        assertEquals((int) keypad.buttonResList.get(5), shadowOf(lockScreen.findViewById(R.id.key5).getBackground()).getCreatedFromResId());
    }

    @Test
    public void aWallpaperChangesOnlyTheBackgroundAndResetRestoresTheDefaults() {
        int before = db.getDefaultTheme().type;
        ThemeModel wallpaper = db.getThemesByType(3).get(2);
        preview(wallpaper).findViewById(R.id.btnApply).performClick();
        assertEquals(wallpaper.backgroundResId, db.getDefaultTheme().backgroundResId);
        // A wallpaper leaves the type alone and changes only the background.
        assertEquals(before, db.getDefaultTheme().type);

        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        // A pattern theme is deleted first, so the reset has to restore the full set of 8.
        db.deleteTheme(db.getThemesByType(1).get(0));
        // The reset listener is called directly with a null dialog, skipping the menu and dialog
        // UI.
        new ThemeResetDialogListener(themes).onClick(null, 0);
        // After the reset, the default theme's background id is 0.
        assertEquals(0, db.getDefaultTheme().backgroundResId);
        assertEquals(8, db.getThemesByType(1).size());
        assertTrue(db.getThemesByType(3).size() > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureFromTheDeviceIsCroppedAndBecomesTheLockScreenWallpaperOrBackLeavesItAsItWas() throws Exception {
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picture goes under DCIM/Camera, so the chooser lists exactly one album.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        File picture = new File(camera, "sun.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 400x200 PNG; its size later shows that the crop took effect.
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        ((ViewPager) themes.findViewById(R.id.viewPager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        themes.findViewById(R.id.btnSelectImage).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(themes).getNextStartedActivityForResult();
        assertEquals(SelectedImageActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectedImageActivity chooser = Robolectric.buildActivity(SelectedImageActivity.class, pick.intent).setup().get();
        RecyclerView folders = chooser.findViewById(R.id.recyclerAlbum);
        await(() -> folders.getAdapter().getItemCount() == 1);
        folders.measure(0, 0);
        folders.layout(0, 0, 1000, 2000);
        folders.getChildAt(0).performClick();
        // Opening the album loads its pictures asynchronously; exactly one is expected.
        await(() -> chooser.detailItems.size() == 1);
        RecyclerView pictures = chooser.findViewById(R.id.recyclerDetail);
        pictures.measure(0, 0);
        pictures.layout(0, 0, 1000, 2000);
        pictures.getChildAt(0).performClick();
        // The chooser returns the picked file's path as EXTRA_PATH.
        assertEquals(picture.getPath(), shadowOf(chooser).getResultIntent().getStringExtra("EXTRA_PATH"));

        // Feeding the pick result back makes ThemeActivity start UCropActivity for result.
        shadowOf(themes).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        ShadowActivity.IntentForResult crop = shadowOf(themes).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        int before = db.getDefaultTheme().backgroundResId;
        UCropActivity back = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // Back cancels the crop with RESULT_CANCELED.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
        // The cancel result is delivered directly to the ThemeSelectFragment tab with the crop
        // request code. That fragment must start nothing and leave the background unchanged.
        for (androidx.fragment.app.Fragment tab : themes.getSupportFragmentManager().getFragments()) {
            if (tab instanceof app.ui.theme.select.ThemeSelectFragment) {
                tab.onActivityResult(UCropActivity.REQUEST_CODE, shadowOf(back).getResultCode(), shadowOf(back).getResultIntent());
            }
        }
        assertEquals(null, shadowOf(themes).getNextStartedActivityForResult());
        assertEquals(before, db.getDefaultTheme().backgroundResId);

        // A second cropper is built from the same intent for the successful path.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.ratio1_1).performClick();
        cropper.findViewById(R.id.tvRotate90).performClick();
        // The angle is a float, compared within 0.01.
        assertEquals(90, cropper.cropView.getCurrentAngle(), 0.01);
        cropper.findViewById(R.id.tvCropDone).performClick();
        await(cropper::isFinishing);
        Intent cropped = shadowOf(cropper).getResultIntent();
        String path = UCropActivity.getOutputPath(cropped);
        Bitmap file = BitmapFactory.decodeFile(path);
        // Rotating 400x200 by 90 gives 200x400, and a 1:1 crop keeps the short side, so the output
        // is 200x200.
        assertEquals(200, file.getWidth());
        assertEquals(200, file.getHeight());

        shadowOf(themes).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        // The cropped result leads ThemeActivity to start a preview, which is applied next.
        Intent preview = shadowOf(themes).getNextStartedActivityForResult().intent;
        ApplyThemeActivity apply = Robolectric.buildActivity(ApplyThemeActivity.class, preview).setup().get();
        apply.findViewById(R.id.btnApply).performClick();
        // The applied background is the crop output file itself.
        assertEquals(path, db.getDefaultTheme().backgroundDownload);
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        // The lock screen shows the cropped 200-wide bitmap and not the 400-wide original.
        assertEquals(200, ((BitmapDrawable) lockScreen.findViewById(R.id.llRoot).getBackground()).getBitmap().getWidth());
    }

    @Test
    public void aPatternThemeOnAPinLockSetsANewPatternThroughThePresenterThenApplies() throws Exception {
        // A stored PIN makes the pattern theme require a new pattern.
        new AppLockerPreferences(context).setPin(PinUtils.encodeBase64("2468"));
        ThemeModel pattern = db.getThemesByType(1).get(1);
        // Starts CreateNewPatternActivity directly with the theme in EXTRA_DATA, bypassing the
        // preview screen.
        Intent intent = new Intent(context, CreateNewPatternActivity.class).putExtra("EXTRA_DATA", pattern);
        CreateNewPatternActivity newLock = Robolectric.buildActivity(CreateNewPatternActivity.class, intent).setup().get();
        java.util.List<PatternLockView.Dot> drawn = java.util.List.of(PatternLockView.Dot.of(0, 0), PatternLockView.Dot.of(1, 1), PatternLockView.Dot.of(2, 2), PatternLockView.Dot.of(2, 1));
        newLock.getViewModel().onPatternDrawn(drawn);
        // After the first drawing, the second step's indicator is selected, showing the screen now
        // waits for the confirmation.
        assertTrue(newLock.findViewById(R.id.imageCreate2).isSelected());
        newLock.getViewModel().onPatternDrawn(drawn);
        await(newLock::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(newLock).getResultCode());
        assertEquals("", new AppLockerPreferences(context).getPin());
        // The stored payload equals one built from the same dots; blockingGet waits for the
        // database read.
        assertEquals(new PatternList(ViewUtils.toPatternDots(drawn)).payload, new PatternDao(context).getPattern().blockingGet().data.payload);
        assertEquals(pattern.selectedResId, db.getDefaultTheme().selectedResId);
    }

    /** The colour at the centre of a drawable, as drawn. */
    private int centreColour(int drawable) {
        // Decodes the resource at its natural size and samples the centre pixel, for comparison
        // with pixels drawn in the grid.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawable);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPerDotPatternThemeDrawsEachPositionsImageAndItsLineColour() {
        // Third pattern theme. Its unselected list is copied before positions 0 and 1 are replaced
        // with two different drawables.
        ThemeModel theme = db.getThemesByType(1).get(2);
        java.util.List<Integer> unselected = new java.util.ArrayList<>(theme.unselectedResIdList);
        unselected.set(0, R.drawable.ic_pin1_number0);
        unselected.set(1, R.drawable.background_1);
        theme.unselectedResIdList = unselected;
        // Saved as the default, so the lock screen built next uses the altered images.
        db.updateDefaultTheme(theme);
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        PatternLockView dots = lockScreen.findViewById(R.id.patternLockView);
        float cell = dots.getWidth() / 3f;
        // Touching the top-left cell selects position 0.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell / 2, 0);
        dots.dispatchTouchEvent(down);
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(drawn));

        // (1.5, 0.5) cells is the centre of the top-middle cell, position 1, which must show its
        // own replaced image.
        assertEquals(centreColour(R.drawable.background_1), drawn.getPixel((int) (cell * 1.5f), (int) (cell / 2)));
        // The centre cell, position 4, keeps its own unselected image.
        assertEquals(centreColour(unselected.get(4)), drawn.getPixel((int) (cell * 1.5f), (int) (cell * 1.5f)));
        // Position 0 was touched, so it shows selected image 0 instead of its unselected one.
        assertEquals(centreColour(theme.selectedResIdList.get(0)), drawn.getPixel((int) (cell / 2), (int) (cell / 2)));
        dots.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cell / 2, cell * 2.5f, 0));
        drawn.eraseColor(0);
        dots.draw(new Canvas(drawn));
        // Sampling at (cell/2, cell) falls on the line between the top and middle left dots, which
        // must use the theme's line colour resource.
        assertEquals(context.getColor(theme.lineColorResId), drawn.getPixel((int) (cell / 2), (int) cell));
    }

    @Test
    public void resettingTheCatalogueLoadsTheTabsAgain() throws Exception {
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView patterns = themes.findViewById(R.id.recyclerPattern);
        await(() -> patterns.getAdapter().getItemCount() == 8);
        // A RoboMenuItem stands in for the reset menu entry; clicking the positive button then
        // runs the reset.
        themes.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.reset_theme));
        themes.resetDialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Reads the id of the first pattern row after the reset.
        int first = db.getThemesByType(1).get(0).id;
        // The adapter reloads asynchronously; the wait ends when its first item matches the
        // database's first row.
        await(() -> ((ThemeAdapter) patterns.getAdapter()).themes.get(0).id == first);
        assertEquals(first, ((ThemeAdapter) patterns.getAdapter()).themes.get(0).id);
        assertEquals(8, patterns.getAdapter().getItemCount());
    }
}
