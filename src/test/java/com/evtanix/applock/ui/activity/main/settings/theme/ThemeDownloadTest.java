/*
 * Tests downloading themes whose image fields are encoded URLs. A JDK HttpServer on a loopback
 * port serves solid-colour 8x8 PNGs for four paths and answers 404 for any other path. Each test
 * seeds the stock catalogue and inserts a URL theme. It then drives ApplyThemeActivity through its
 * apply button and download dialog, and polls the main looper until the activity finishes or a
 * toast appears. Results are checked by decoding the stored files and sampling pixels, and in one
 * test by drawing the lock screen's pattern view. Connectivity is faked per test, so online(...)
 * must run before download(...).
 */
package com.evtanix.applock.ui.activity.main.settings.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;
import com.sun.net.httpserver.HttpServer;

import app.config.ThemeConfigs;
import app.config.preferences.AppLockerPreferences;
import app.core.applock.utils.HashUtils;
import app.database.DatabaseHelper;
import app.model.ThemeModel;
import app.pinlock.PinUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Themes whose images are only addresses, served here by a local server on a free port. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeDownloadTest {
    /**
     * Line colour written into the URL theme row; the first test compares the drawn pattern line
     * against Color.parseColor of this string.
     */
    private static final String LINE_COLOUR = "#FFD81B60";
    /**
     * Maps each served path to one opaque ARGB colour. Every image is a single colour, so any
     * pixel of a decoded download shows which URL it came from. A path missing from the map gives
     * null, which the handler turns into a 404.
     */
    private static final Map<String, Integer> IMAGES = Map.of("/bg.png", 0xFF1565C0, "/thumb.png", 0xFF6A1B9A, "/sel.png", 0xFF2E7D32, "/unsel.png", 0xFFEF6C00);
    private final Application context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    private DatabaseHelper db;

    @Before
    public void serveImagesAndSeedThemes() throws Exception {
        // Port 0 lets the OS choose a free port, and backlog 0 leaves the queue length to the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only the path is looked up, so any query string is ignored.
            Integer colour = IMAGES.get(exchange.getRequestURI().getPath());
            byte[] body = colour == null ? new byte[0] : png(colour);
            // Headers must be sent before the body is written. For a 404 the length -1 declares no
            // body, and writing the empty array afterwards adds nothing; for a 200 the length is
            // the exact PNG size.
            exchange.sendResponseHeaders(colour == null ? 404 : 200, colour == null ? -1 : body.length);
            // Closing the body stream completes the exchange; without it the client would keep
            // waiting for the response to end.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // From here the server answers requests on its own thread, so the app's download code can
        // reach it while the test thread sleeps in await.
        server.start();
        // The port is read back after binding because 0 was requested.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Grants the permission on the shadow application, so permission checks for it succeed
        // without a prompt.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes KEY_IS_FIRST_CREATE_PASSWORD as false into the app's preference file before any
        // activity is built.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        db = new DatabaseHelper(context);
        // Seeds the stock catalogue, so getDefaultTheme and getThemesByType already return rows
        // when a test starts.
        ThemeConfigs.applyLockThemes(db, true);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /**
     * Fills every pixel of an 8x8 ARGB image with one colour and encodes it as PNG. PNG is
     * lossless and the alpha is FF, so each decoded pixel equals the colour exactly.
     */
    private static byte[] png(int colour) throws java.io.IOException {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Each call builds fresh capabilities and attaches them to the active network. Only online
     * adds NET_CAPABILITY_INTERNET, so offline leaves a network with no internet capability.
     */
    private void online(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Polls at most 1000 times, 10 ms apart (about 10 s), and runs queued main-looper tasks each
     * round so callbacks posted by background work are delivered. On timeout it returns silently,
     * and the assertions that follow report the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A catalogue row whose images are only addresses, stored encoded as the catalogue stores them. */
    private ThemeModel urlTheme(int type, String selected) {
        // The background, thumbnail, selected and unselected fields hold HashUtils-encoded URLs.
        // Only the selected path varies, so a test can point that one image at a path the server
        // doesn't know.
        db.insertTheme(new ThemeModel(0, type, HashUtils.encode(base + "/bg.png"), HashUtils.encode(base + "/thumb.png"), Collections.emptyList(),
                HashUtils.encode(base + selected), HashUtils.encode(base + "/unsel.png"),
                LINE_COLOUR, "", "", null, 0, 0, Collections.emptyList(), 0, 0, Collections.emptyList(), Collections.emptyList(), 0, 0, 0, 0,
                false, false, 0, "", "", "", "", "", "", false, 0));
        // The row is read back as the last one of its type instead of returning the constructed
        // model, whose id is 0.
        java.util.List<ThemeModel> themes = db.getThemesByType(type);
        return themes.get(themes.size() - 1);
    }

    /**
     * Puts the theme in EXTRA_DATA and clicks apply; for a URL theme this must open the download
     * dialog, which is asserted. It then confirms the download and returns while the download may
     * still be running, so callers await.
     */
    private ApplyThemeActivity download(ThemeModel theme) {
        Intent intent = ApplyThemeActivity.newIntent(context).putExtra("EXTRA_DATA", theme);
        ApplyThemeActivity apply = Robolectric.buildActivity(ApplyThemeActivity.class, intent).setup().get();
        apply.findViewById(R.id.btnApply).performClick();
        assertTrue(apply.downloadDialog.isShowing());
        apply.downloadDialog.findViewById(R.id.btnDownload).performClick();
        return apply;
    }

    /**
     * Decodes the stored file and samples its centre pixel, (4, 4) for these 8x8 images.
     */
    private static int centre(String file) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void aUrlPatternThemeAndAUrlWallpaperAreDownloadedStoredAndShownOnTheLockScreen() throws Exception {
        online(true);
        ThemeModel pattern = urlTheme(1, "/sel.png");
        // The row count is captured so the test can check that downloading adds no type-1 row.
        int rows = db.getThemesByType(1).size();
        ApplyThemeActivity apply = download(pattern);
        await(apply::isFinishing);
        assertEquals(rows, db.getThemesByType(1).size());
        ThemeModel applied = db.getDefaultTheme();
        assertEquals(1, applied.type);
        // The centre pixel matches the colour served at /sel.png, so selectedDownload names a
        // local file holding that image and not the URL.
        assertEquals((int) IMAGES.get("/sel.png"), centre(applied.selectedDownload));
        assertEquals((int) IMAGES.get("/unsel.png"), centre(applied.unselectedDownload));
        assertTrue(new File(applied.thumbnailDownload).exists());
        // At least one catalogue row of type 1 also carries the downloaded selected path.
        assertTrue(db.getThemesByType(1).stream().anyMatch(theme -> applied.selectedDownload.equals(theme.selectedDownload)));

        // Wallpaper (type 3) built from the same URLs; applying it may change only the background,
        // so type and selected path must stay as the pattern theme left them.
        ApplyThemeActivity wallpaper = download(urlTheme(3, "/sel.png"));
        await(wallpaper::isFinishing);
        assertEquals(1, db.getDefaultTheme().type);
        assertEquals(applied.selectedDownload, db.getDefaultTheme().selectedDownload);
        String background = db.getDefaultTheme().backgroundDownload;
        assertEquals((int) IMAGES.get("/bg.png"), centre(background));
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class).setup().get();
        // The root background is a BitmapDrawable of the downloaded image; pixel (0, 0) is enough
        // because the image is one colour.
        Bitmap shown = ((BitmapDrawable) lockScreen.findViewById(R.id.llRoot).getBackground()).getBitmap();
        assertEquals((int) IMAGES.get("/bg.png"), shown.getPixel(0, 0));
        View dots = lockScreen.findViewById(R.id.patternLockView);
        // Draws the pattern view off screen. Sampling at width/6, height/6 hits the centre of the
        // top-left cell of the 3x3 grid, where an unselected dot is drawn.
        Bitmap drawn = Bitmap.createBitmap(dots.getWidth(), dots.getHeight(), Bitmap.Config.ARGB_8888);
        dots.draw(new Canvas(drawn));
        assertEquals((int) IMAGES.get("/unsel.png"), drawn.getPixel(dots.getWidth() / 6, dots.getHeight() / 6));
        float cell = dots.getWidth() / 3f;
        // Down at the centre of the top-left cell, then a move 10 ms later to the centre of the
        // bottom-left cell (x cell/2, y 2.5 cells), which draws a line down the left column.
        dots.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cell / 2, cell / 2, 0));
        dots.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, cell / 2, cell * 2.5f, 0));
        // The bitmap is cleared to transparent so only the second drawing is sampled.
        drawn.eraseColor(0);
        dots.draw(new Canvas(drawn));
        // Point (cell/2, cell) lies on the line between the top-left and middle-left dots, on the
        // cell boundary and away from any dot. With a 900 px view, cell is 300 and the sample is
        // at (150, 300). The y value uses the width-based cell, which assumes a square view.
        assertEquals(Color.parseColor(LINE_COLOUR), drawn.getPixel((int) (cell / 2), (int) cell));
    }

    @Test
    public void offlineTheDownloadSaysSoAndAppliesNothing() throws Exception {
        online(false);
        // Baseline background id, for checking that nothing was applied offline.
        int before = db.getDefaultTheme().backgroundResId;
        ApplyThemeActivity apply = download(urlTheme(1, "/sel.png"));
        // Offline the activity may not finish, so the wait is for any toast instead.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.check_network_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(apply.loadingDialog.isShowing());
        assertEquals(before, db.getDefaultTheme().backgroundResId);
        // selectedDownload stays empty, so no downloaded image became the applied pattern.
        assertEquals("", db.getDefaultTheme().selectedDownload);
    }

    @Test
    public void aFailedImageEndsInTheFailureMessageAndLeavesTheAppliedTheme() throws Exception {
        online(true);
        ThemeModel before = db.getDefaultTheme();
        // /missing.png is not in IMAGES, so the selected image gets a 404 while the other three
        // images download normally.
        ApplyThemeActivity apply = download(urlTheme(1, "/missing.png"));
        await(apply::isFinishing);
        assertEquals(context.getString(R.string.msg_change_theme_failed), ShadowToast.getTextOfLatestToast());
        // Both checked fields of the default theme keep their earlier values after the failed
        // download.
        assertEquals(before.backgroundResId, db.getDefaultTheme().backgroundResId);
        assertEquals(before.selectedDownload, db.getDefaultTheme().selectedDownload);
    }

    @Test
    public void aUrlPatternThemeOnAPinLockSetsANewPatternThenIsDownloadedAndApplied() throws Exception {
        online(true);
        // Stores a Base64 PIN, so the app sees a PIN lock when a pattern theme is applied.
        new AppLockerPreferences(context).setPin(PinUtils.encodeBase64("2468"));
        ApplyThemeActivity apply = download(urlTheme(1, "/sel.png"));
        // With a PIN lock, confirming the download starts the pattern-creation screen for result.
        // Robolectric only records that start, so the recorded intent is used to build the screen.
        Intent create = shadowOf(apply).getNextStartedActivityForResult().intent;
        CreateNewPatternActivity newLock = Robolectric.buildActivity(CreateNewPatternActivity.class, create).setup().get();
        // The same four dots are drawn twice, the second time as the confirmation.
        java.util.List<PatternLockView.Dot> drawn = java.util.List.of(PatternLockView.Dot.of(0, 0), PatternLockView.Dot.of(0, 1), PatternLockView.Dot.of(0, 2), PatternLockView.Dot.of(1, 2));
        newLock.getViewModel().onPatternDrawn(drawn);
        newLock.getViewModel().onPatternDrawn(drawn);
        await(newLock::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(newLock).getResultCode());
        // Setting the pattern clears the stored PIN.
        assertEquals("", new AppLockerPreferences(context).getPin());
        // Both images are downloaded and applied only after the new pattern is confirmed.
        assertEquals((int) IMAGES.get("/sel.png"), centre(db.getDefaultTheme().selectedDownload));
        assertEquals((int) IMAGES.get("/bg.png"), centre(db.getDefaultTheme().backgroundDownload));
    }
}
