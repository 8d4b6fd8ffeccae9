/*
 * Tests the intruder photo screen and the photo taken on a wrong unlock. Photos are hidden files,
 * named with a leading dot, in the intruders folder. The screen loads them off the main thread
 * into photoItems, so each test waits through the await helper before reading that list. The tests
 * then use the screen's popup, dialogs and restore sheet; for the capture they use a lock screen
 * with a front camera registered on the camera shadow. Each test checks the files on disk and the
 * records in the database.
 */
package com.evtanix.applock.ui.activity.intruders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

import app.config.preferences.AppLockerPreferences;
import app.config.storage.StorageManager;
import app.data.database.backup.BackupRecord;
import app.database.DatabaseHelper;
import app.intruder.model.IntrudersPhotoItemViewState;
import app.pinlock.PinUtils;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class IntrudersPhotosTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Runs queued main-thread work and sleeps 10 ms per round, for up to 1000 rounds or about 10
     * seconds. It returns quietly on timeout, so the next assertion reports the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void photosListNewestFirstAndTheSwitchNeedsCameraAndStorage() throws Exception {
        File folder = new StorageManager(context).getFolder(StorageManager.Folder.INTRUDERS);
        assertTrue(new File(folder, ".IMG_1700000000000.jpeg").createNewFile());
        assertTrue(new File(folder, ".IMG_1800000000000.jpeg").createNewFile());
        IntrudersPhotosActivity screen = Robolectric.buildActivity(IntrudersPhotosActivity.class).setup().get();
        await(() -> screen.photoItems.size() == 2);
        // The file with the larger number in its name comes first.
        assertEquals(".IMG_1800000000000.jpeg", screen.photoItems.get(0).file.getName());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.llEmpty).getVisibility());

        SwitchCompat intruders = screen.findViewById(R.id.switchIntruders);
        // Without camera and storage permission, the switch flips back off and the permission
        // dialog is shown instead.
        intruders.setChecked(true);
        assertFalse(intruders.isChecked());
        assertTrue(screen.permissionDialog.isShowing());
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once both permissions are granted, the same action sticks and turns the intruder
        // preference on.
        intruders.setChecked(true);
        assertTrue(intruders.isChecked());
        assertTrue(new AppLockerPreferences(context).isIntruderEnabled());
    }

    @Test
    public void aPhotoCanBeDeletedOrPutBackInTheGallery() throws Exception {
        File folder = new StorageManager(context).getFolder(StorageManager.Folder.INTRUDERS);
        File older = new File(folder, ".IMG_1700000000000.jpeg");
        File newer = new File(folder, ".IMG_1800000000000.jpeg");
        assertTrue(older.createNewFile() && newer.createNewFile());
        IntrudersPhotosActivity screen = Robolectric.buildActivity(IntrudersPhotosActivity.class).setup().get();
        await(() -> screen.photoItems.size() == 2);

        IntrudersPhotoItemViewState first = screen.photoItems.get(0);
        // Index 0 is the newer file, by the ordering checked in the previous test. The toolbar
        // serves only as the popup anchor.
        screen.onItemClick(screen.findViewById(R.id.toolbar), first);
        screen.popupWindow.getContentView().findViewById(R.id.tvDeleteIntruder).performClick();
        screen.deleteDialog.findViewById(R.id.btnYesDeleteIntruder).performClick();
        await(() -> screen.photoItems.size() == 1);
        assertFalse(newer.exists());

        IntrudersPhotoItemViewState second = screen.photoItems.get(0);
        screen.onItemClick(screen.findViewById(R.id.toolbar), second);
        screen.popupWindow.getContentView().findViewById(R.id.tvRestoreIntruder).performClick();
        // Removing the file before confirming makes the restore fail, which must keep the sheet
        // open and show its retry button.
        assertTrue(older.delete());
        screen.restoreSheet.findViewById(R.id.btnSheetConfirm).performClick();
        assertTrue(screen.restoreSheet.isShowing());
        assertEquals(View.VISIBLE, screen.restoreSheet.findViewById(R.id.btnSheetRetry).getVisibility());
        // Recreating the file lets the retry succeed: the sheet closes and the hidden copy is
        // gone. The item's path now names a visible IMG_ file that exists.
        assertTrue(older.createNewFile());
        screen.restoreSheet.findViewById(R.id.btnSheetRetry).performClick();
        assertFalse(screen.restoreSheet.isShowing());
        assertFalse(older.exists());
        assertTrue(new File(second.path).getName().startsWith("IMG_"));
        assertTrue(new File(second.path).exists());
    }

    @Test
    public void aWrongEntryWithIntruderPhotosOnTakesOneFrontCameraPhoto() throws Exception {
        AppLockerPreferences preferences = new AppLockerPreferences(context);
        // The create-password flag is turned off and the intruder flag on; together with the PIN
        // and camera permission below, this sets up a lock screen that can take a photo.
        preferences.sharedPreferences.edit().putBoolean("KEY_IS_FIRST_CREATE_PASSWORD", false).putBoolean(AppLockerPreferences.KEY_INTRUDER_ENABLE, true).apply();
        preferences.setPin(PinUtils.encodeBase64("2468"));
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // The camera shadow reports one camera, at id 0, facing the front.
        ShadowCamera.addCameraInfo(0, front);
        Intent intent = new Intent(context, OverlayValidationActivity.class).putExtra(OverlayValidationActivity.EXTRA_PACKAGE_NAME, "com.example.bank");
        OverlayValidationActivity lockScreen = Robolectric.buildActivity(OverlayValidationActivity.class, intent).setup().get();
        // After two failed PIN checks exactly one record exists, tagged with the locked package
        // and pointing at a hidden file.
        lockScreen.getViewModel().onPinChecked(false);
        lockScreen.getViewModel().onPinChecked(false);

        List<BackupRecord> records = new DatabaseHelper(context).getIntruderPhotos();
        assertEquals(1, records.size());
        assertEquals("com.example.bank", records.get(0).packageName);
        assertTrue(new File(records.get(0).path).getName().startsWith(".IMG_"));
        assertTrue(new File(records.get(0).path).exists());
    }
}
