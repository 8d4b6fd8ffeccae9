/*
 * Robolectric tests that drive the vault screens end to end on a simulated device. Each test
 * builds an activity, clicks its views, takes the intent it starts for result and builds the next
 * activity from that intent, so the chain from album list to file picker to mover to detail list
 * follows the data the screens pass to each other. Setup seeds a camera folder with three empty
 * files and allows storage access, and every test shares the camera field that points at it.
 * Background loading is waited for by polling a condition while draining the main looper. Lists
 * are given a fixed size so their rows exist before they are clicked.
 */
package com.evtanix.applock.ui.activity.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.detail.DetailActivity;
import com.evtanix.applock.ui.activity.detail.DetailListActivity;
import com.evtanix.applock.ui.activity.main.personal.personallist.PersonalListActivity;
import com.evtanix.applock.ui.activity.move.MoveActivity;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;
import com.midador.library.customview.LongTextView;
import com.midador.library.customview.imagezoom.ImageViewTouch;

import app.lock.core.media.loader.AlbumLoader;
import app.lock.core.model.Album;
import app.lock.core.model.EncryptorModel;
import app.lock.core.model.FileItem;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VaultTest {
    /**
     * Application used for the preference file, system services and the cache directory that the
     * assertions inspect.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Camera folder on simulated external storage, set in setup; tests check moved files here or
     * derive vault album folders from its path.
     */
    private File camera;

    /**
     * Checks the condition up to 1000 times, sleeping 10 ms and then running pending main-looper
     * tasks each round, so work that posts back to the main thread can finish. It returns at once
     * if the condition already holds, and it gives up silently after about ten seconds, leaving
     * the next assertion to fail.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Measures and lays out the list at 1000×3000 pixels so rows are bound before getChildAt is
     * used; it is called again after the data changes so that new rows are bound.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    @Before
    public void putPhotosOnTheDevice() throws Exception {
        // Writes false for the first-password flag in the app's preference file before any screen
        // is built.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).apply();
        // The write permission and the all-files-access app-op below are both granted, so storage
        // checks based on either one pass.
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers an external storage directory so Environment returns a usable root for the
        // camera folder.
        ShadowEnvironment.addExternalDir("emulated");
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        // Two pictures and one text file are created; the picker later expects two items, so the
        // text file checks that non-pictures are left out.
        assertTrue(new File(camera, "beach.jpg").createNewFile());
        assertTrue(new File(camera, "notes.txt").createNewFile());
        assertTrue(new File(camera, "party.png").createNewFile());
    }

    @Test
    public void chosenPhotosMoveIntoAHiddenVaultAlbum() throws Exception {
        // Type 1 is carried through every screen in this test and is also the vault type passed to
        // AlbumLoader below.
        PersonalListActivity albums = Robolectric.buildActivity(PersonalListActivity.class, new Intent().putExtra("EXTRA_TYPE", 1)).setup().get();
        albums.findViewById(R.id.btnAdd).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(SelectedActivity.class.getName(), pick.intent.getComponent().getClassName());

        SelectedActivity selected = Robolectric.buildActivity(SelectedActivity.class, pick.intent).setup().get();
        RecyclerView folders = selected.findViewById(R.id.recyclerAlbum);
        // Only the camera folder holds files, so exactly one folder row is expected.
        await(() -> folders.getAdapter().getItemCount() == 1);
        layout(folders);
        folders.getChildAt(0).performClick();
        await(() -> selected.fileItems.size() == 2);
        RecyclerView files = selected.findViewById(R.id.recyclerDetail);
        layout(files);
        // With nothing selected, pressing lock must not open the move dialog.
        selected.findViewById(R.id.btnLock).performClick();
        assertFalse(selected.dialog.isShowing());
        // Selects the first file and records its name to look for it later at both ends of the
        // move.
        files.getChildAt(0).performClick();
        String chosen = selected.fileItems.get(0).name;
        selected.findViewById(R.id.btnLock).performClick();
        selected.dialog.findViewById(R.id.btnOkMove).performClick();
        ShadowActivity.IntentForResult move = shadowOf(selected).getNextStartedActivityForResult();
        // The move request must carry only the one file that was selected.
        assertEquals(1, ((EncryptorModel) move.intent.getSerializableExtra("EXTRA_DATA")).files.size());

        MoveActivity moving = Robolectric.buildActivity(MoveActivity.class, move.intent).setup().get();
        // The moving flag clears when the background move ends; the file checks are only valid
        // after that.
        await(() -> !moving.moving);
        assertFalse(new File(camera, chosen).exists());
        // A moved file goes into a subfolder of the vault named after its source folder, under a
        // dot-prefixed name: beach.jpg becomes Camera/.beach.jpg.
        assertTrue(new File(AlbumLoader.getVaultFolder(1), "Camera/." + chosen).exists());
        // Loading type-1 albums must show one album that holds one file.
        List<Album> vault = AlbumLoader.loadAlbums(1, null);
        assertEquals(1, vault.size());
        assertEquals(1, vault.get(0).count);
        // Leaving the mover reports RESULT_OK and echoes the type so the caller can refresh.
        moving.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(moving).getResultCode());
        assertEquals(1, shadowOf(moving).getResultIntent().getIntExtra("EXTRA_TYPE", 0));
    }

    @Test
    public void aFileThatCannotBeMovedLeavesNoEmptyCopyInTheVault() throws Exception {
        // The file named here is never created, so the move has nothing to copy.
        java.util.ArrayList<FileItem> gone = new java.util.ArrayList<>(List.of(new FileItem(new File(camera, "gone.jpg"), 1, 0)));
        // The mover is started directly with an EncryptorModel in mode 2 rather than going through
        // the picker.
        Intent move = new Intent(context, MoveActivity.class).putExtra("EXTRA_DATA", new EncryptorModel(2, gone)).putExtra("EXTRA_TYPE", 1);
        MoveActivity moving = Robolectric.buildActivity(MoveActivity.class, move).setup().get();
        await(() -> !moving.moving);
        // A failed move must not leave a dot-named placeholder in the vault album.
        assertFalse(new File(AlbumLoader.getVaultFolder(1), "Camera/.gone.jpg").exists());
    }

    @Test
    public void withoutAllFilesAccessTheMoveAsksForItFirst() throws Exception {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Denies all-files access so the move must stop and ask for it.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        SelectedActivity selected = Robolectric.buildActivity(SelectedActivity.class, new Intent().putExtra("EXTRA_TYPE", 1)).setup().get();
        // Shows the move dialog directly; no selection is needed to reach the permission check.
        selected.dialog.show();
        selected.dialog.findViewById(R.id.btnOkMove).performClick();
        assertTrue(selected.permissionDialog.isShowing());
        selected.permissionDialog.findViewById(R.id.btnAllowAllFiles).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(selected).getNextStartedActivityForResult();
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", settings.intent.getAction());
        // Request code that the returning settings result is matched against.
        assertEquals(2296, settings.requestCode);
    }

    /**
     * Lays out the list, clicks the row at position to open its popup menu, and returns the view
     * with the given id from the most recent popup window.
     */
    private View popupAction(RecyclerView files, int position, int action) {
        layout(files);
        files.getChildAt(position).performClick();
        return shadowOf(context).getLatestPopupWindow().getContentView().findViewById(action);
    }

    @Test
    public void aVaultFileShowsItsDetailsAndIsDeletedOrMovedBackOut() throws Exception {
        // Vault album folder for the camera path; files in it carry a leading dot.
        File album = AlbumLoader.getDirectory(1, camera.getPath());
        assertTrue(new File(album, ".beach.jpg").createNewFile());
        assertTrue(new File(album, ".party.png").createNewFile());
        PersonalListActivity albums = Robolectric.buildActivity(PersonalListActivity.class, new Intent().putExtra("EXTRA_TYPE", 1)).setup().get();
        RecyclerView albumList = albums.findViewById(R.id.recyclerList);
        await(() -> albumList.getAdapter().getItemCount() == 1);
        layout(albumList);
        albumList.getChildAt(0).performClick();
        // Clicking the album row starts the detail list for that album.
        Intent open = shadowOf(albums).getNextStartedActivityForResult().intent;

        DetailListActivity detail = Robolectric.buildActivity(DetailListActivity.class, open).setup().get();
        await(() -> detail.items.size() == 2);
        RecyclerView files = detail.findViewById(R.id.recyclerDetail);
        layout(files);
        // The row shows the name without its leading dot: .beach.jpg is shown as beach.jpg.
        assertEquals(detail.items.get(0).name.substring(1), ((TextView) files.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
        popupAction(files, 0, R.id.tvDetails).performClick();
        assertTrue(detail.infoDialog.isShowing());
        assertEquals(detail.items.get(0).name.substring(1), ((TextView) detail.infoDialog.findViewById(R.id.tvName)).getText().toString());
        detail.infoDialog.findViewById(R.id.btnOkDetail).performClick();

        // The path is saved first because deleting the file removes its entry from items.
        String deleted = detail.items.get(0).path;
        popupAction(files, 0, R.id.tvDelete).performClick();
        detail.deleteItemDialog.findViewById(R.id.btnYesDeleteFile).performClick();
        assertFalse(new File(deleted).exists());
        assertEquals(1, detail.items.size());

        String kept = detail.items.get(0).name;
        // The only file left is moved back out from its popup menu.
        popupAction(files, 0, R.id.tvMoveOut).performClick();
        detail.confirmDialog.findViewById(R.id.btnYesMoveOut).performClick();
        Intent moveOut = shadowOf(detail).getNextStartedActivityForResult().intent;
        // A move out is sent with mode 1, unlike the mode 2 used in the failure test.
        assertEquals(1, ((EncryptorModel) moveOut.getSerializableExtra("EXTRA_DATA")).mode);
        MoveActivity moving = Robolectric.buildActivity(MoveActivity.class, moveOut).setup().get();
        await(() -> !moving.moving);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A moved-out file lands in the public Pictures folder under the album name, with its
        // leading dot removed.
        assertTrue(new File(pictures, "Camera/" + kept.substring(1)).exists());
        // Once the album is empty it no longer appears among the vault albums.
        assertEquals(0, AlbumLoader.loadAlbums(1, null).size());
    }

    @Test
    public void selectedFilesAreDeletedTogetherOrMovedBackOutTogether() throws Exception {
        File album = AlbumLoader.getDirectory(1, camera.getPath());
        // Four vault files, so two can be deleted and two moved out.
        for (String name : new String[]{".a.jpg", ".b.jpg", ".c.jpg", ".d.jpg"}) {
            assertTrue(new File(album, name).createNewFile());
        }
        Intent open = new Intent().putExtra("EXTRA_TYPE", 1).putExtra("EXTRA_PATH", album.getPath());
        DetailListActivity detail = Robolectric.buildActivity(DetailListActivity.class, open).setup().get();
        await(() -> detail.items.size() == 4);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tvAnimationLoading).getVisibility());
        RecyclerView files = detail.findViewById(R.id.recyclerDetail);
        layout(files);
        // A long click starts multi-select on row 0; a plain click on row 2 then adds it, and the
        // bottom action bar appears.
        files.getChildAt(0).performLongClick();
        files.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottomView).getVisibility());
        // Paths are captured before deletion because the list shrinks.
        List<String> deleted = List.of(detail.items.get(0).path, detail.items.get(2).path);
        detail.findViewById(R.id.tvBottomDelete).performClick();
        detail.deleteItemDialog.findViewById(R.id.btnYesDeleteFile).performClick();
        assertFalse(new File(deleted.get(0)).exists() || new File(deleted.get(1)).exists());
        assertEquals(2, detail.items.size());
        // After deletion the two remaining items stay, and the bottom bar hides because selection
        // ends.
        assertEquals(View.GONE, detail.findViewById(R.id.bottomView).getVisibility());
        detail.dismissDialog.findViewById(R.id.btnOkSuccessMove).performClick();
        // Closing the success dialog reloads the list; wait until the dialog is gone and the
        // loading overlay is hidden.
        await(() -> !detail.dismissDialog.isShowing() && detail.findViewById(R.id.rlLoading).getVisibility() == View.GONE);
        assertEquals(2, detail.items.size());

        // Expected names outside the vault are the stored names without the leading dot.
        List<String> kept = List.of(detail.items.get(0).name.substring(1), detail.items.get(1).name.substring(1));
        // Rows are bound again after the reload, so the list is laid out again before clicking.
        layout(files);
        files.getChildAt(0).performLongClick();
        files.getChildAt(1).performClick();
        detail.findViewById(R.id.tvBottomMoveOut).performClick();
        detail.confirmDialog.findViewById(R.id.btnYesMoveOut).performClick();
        Intent moveOut = shadowOf(detail).getNextStartedActivityForResult().intent;
        // Both selected files travel in one move request.
        assertEquals(2, ((EncryptorModel) moveOut.getSerializableExtra("EXTRA_DATA")).files.size());
        MoveActivity moving = Robolectric.buildActivity(MoveActivity.class, moveOut).setup().get();
        await(() -> !moving.moving);
        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera");
        assertTrue(new File(pictures, kept.get(0)).exists() && new File(pictures, kept.get(1)).exists());
    }

    @Test
    public void anAudioAlbumPlaysFromTheFileOpenedAndDeletingItLeavesThePlaylist() throws Exception {
        // Type 3 album made from a Music folder; its files are created without a leading dot.
        File album = AlbumLoader.getDirectory(3, new File(Environment.getExternalStorageDirectory(), "Music").getPath());
        assertTrue(new File(album, "one.mp3").createNewFile());
        assertTrue(new File(album, "two.mp3").createNewFile());
        Intent open = new Intent().putExtra("EXTRA_TYPE", 3).putExtra("EXTRA_PATH", album.getPath());
        DetailListActivity detail = Robolectric.buildActivity(DetailListActivity.class, open).setup().get();
        await(() -> detail.items.size() == 2);
        RecyclerView files = detail.findViewById(R.id.recyclerDetail);
        // Opens the second track from its popup menu.
        popupAction(files, 1, R.id.tvOpen).performClick();
        // The player holds the whole album as a playlist, starts at the track that was opened and
        // is set to play.
        assertEquals(2, detail.player.getMediaItemCount());
        assertEquals(1, detail.player.getCurrentMediaItemIndex());
        assertTrue(detail.player.getPlayWhenReady());
        // Playback asked for full audio focus; a transient loss pauses it, and getting focus back
        // resumes it.
        org.robolectric.shadows.ShadowAudioManager.AudioFocusRequest focus = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest();
        assertEquals(AudioManager.AUDIOFOCUS_GAIN, focus.durationHint);
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(detail.player.getPlayWhenReady());
        focus.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(detail.player.getPlayWhenReady());

        // Deleting the playing track must drop it from both the playlist source and the list.
        popupAction(files, 1, R.id.tvDelete).performClick();
        detail.deleteItemDialog.findViewById(R.id.btnYesDeleteFile).performClick();
        assertEquals(1, detail.mediaSource.getSize());
        assertEquals(1, detail.items.size());
    }

    @Test
    public void aVaultTextFileOpensPageByPageIsSharedUnderItsNameAndIsDeleted() throws Exception {
        // Type 4 album made from a Documents folder.
        File album = AlbumLoader.getDirectory(4, new File(Environment.getExternalStorageDirectory(), "Documents").getPath());
        File notes = new File(album, "notes.txt");
        StringBuilder text = new StringBuilder();
        // Writes 250 numbered lines so the text must be split across pages.
        for (int line = 1; line <= 250; line++) {
            text.append("line ").append(line).append('\n');
        }
        java.nio.file.Files.write(notes.toPath(), text.toString().getBytes());
        Intent open = new Intent().putExtra("EXTRA_TYPE", 4).putExtra("EXTRA_PATH", album.getPath());
        DetailListActivity detail = Robolectric.buildActivity(DetailListActivity.class, open).setup().get();
        await(() -> detail.items.size() == 1);
        popupAction(detail.findViewById(R.id.recyclerDetail), 0, R.id.tvOpen).performClick();
        ShadowActivity.IntentForResult show = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(DetailActivity.class.getName(), show.intent.getComponent().getClassName());

        DetailActivity reader = Robolectric.buildActivity(DetailActivity.class, show.intent).setup().get();
        LongTextView pages = reader.findViewById(R.id.tvLongDetail);
        await(() -> pages.items.size() == 2);
        assertTrue(pages.items.get(1).startsWith("line 201\n"));
        reader.findViewById(R.id.btnShare).performClick();
        // Sharing starts a chooser; the wrapped intent is a plain ACTION_SEND.
        Intent share = shadowOf(reader).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The file is copied into the cache share folder under its own name before sharing.
        assertTrue(new File(context.getCacheDir(), "share/notes.txt").exists());
        assertTrue(reader.isFinishing());

        // A fresh screen is built because the first one finished after sharing.
        DetailActivity file = Robolectric.buildActivity(DetailActivity.class, show.intent).setup().get();
        file.findViewById(R.id.btnDelete).performClick();
        file.dialog.findViewById(R.id.btnYesDeleteFile).performClick();
        assertFalse(notes.exists());
        // Deleting the file reports RESULT_OK to the list that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(file).getResultCode());
    }

    @Test
    public void aVaultPictureZoomsUpToItsLimitAndStaysCentredWhenNotZoomed() throws Exception {
        File album = AlbumLoader.getDirectory(1, camera.getPath());
        File picture = new File(album, ".sun.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            // Writes a real 100×50 PNG so the drawable has a size for the zoom math.
            android.graphics.Bitmap.createBitmap(100, 50, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent().putExtra("EXTRA_TYPE", 1).putExtra("EXTRA_PATH", picture.getPath());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, open).setup().get();
        ImageViewTouch image = detail.findViewById(R.id.imageDetail);
        image.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(picture.getPath()));
        // A 400×800 view is wider than the scaled picture, so at base scale it should sit centred.
        image.layout(0, 0, 400, 800);
        image.panBy(300, 0);
        // After a 300-pixel pan, the horizontal centring offset must be zero.
        assertEquals(0f, image.getCenteredRect(image.displayMatrix, true, true).left, 0.01f);
        // Asking for 10× zoom must clamp to the view's maximum scale.
        image.zoomToPoint(10f, 200, 400);
        assertEquals(image.getMaxScale(), image.getScale(), 0.01f);
        // A drag whose down event the picture never saw ends in a fling with no start event.
        for (int step = 0; step < 3; step++) {
            // Events at 0, 10 and 20 ms at x 100, 200 and 300: two moves, then an up; the test
            // passes if no exception is thrown.
            image.dispatchTouchEvent(MotionEvent.obtain(0, step * 10, step < 2 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100 + step * 100, 100, 0));
        }
    }
}
