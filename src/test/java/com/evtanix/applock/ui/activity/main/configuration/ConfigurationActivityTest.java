/*
 * Exercises the group-lock screens: the group list, its popup actions, the picker for a new
 * group's apps and the editor for an existing group. @Before installs one app and inserts the row
 * read as id 1. It also inserts a Work group holding that app plus one that is not installed, then
 * waits until the list shows the single group. Tests drive the real rows, popup and dialogs, then
 * read the result back from the database through group(). Work that finishes on the main looper or
 * off the test thread is waited for with await.
 */
package com.evtanix.applock.ui.activity.main.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity;
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;
import app.testing.TestApps;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private DatabaseHelper db;
    private ConfigurationActivity screen;

    /**
     * Uses the same polling as the other tests: up to 1000 rounds of idling the main looper and
     * sleeping 10 ms, returning quietly on timeout.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The delete test expects getAllConfigurations to be empty once Work is removed, so the row
     * read as id 1 is not in that list and index 0 is the Work group.
     */
    private ConfigurationModel group() {
        return db.getAllConfigurations().get(0);
    }

    @Before
    public void showGroups() throws Exception {
        TestApps.install(context, "com.example.chat", "Chat", 0);
        db = new DatabaseHelper(context);
        db.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
        // Work starts at 9:00 and ends at 17:00, and com.example.gone is never installed.
        db.insertConfiguration(new ConfigurationModel(0, "Work", "com.example.chat,com.example.gone", "", false, 9, 0, 17, 0, "1,2", false));
        screen = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        // Only one item is listed, although two rows exist.
        await(() -> screen.configurationItems.size() == 1);
    }

    @Test
    public void groupsListWithoutUninstalledAppsAndSwitchingOnLocksSettingsToo() throws Exception {
        // The uninstalled package is left out of the listed group.
        assertEquals("com.example.chat", screen.configurationItems.get(0).packages);
        RecyclerView list = screen.findViewById(R.id.recyclerConfiguration);
        // The list is measured and laid out by hand so that it creates its row views.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        row.findViewById(R.id.switchGroupActive).performClick();
        // Activating asks for confirmation. After yes, the group is enabled and the row read as id
        // 1 also gains com.android.settings and com.android.vending.
        screen.activationDialog.findViewById(R.id.btnYesActivate).performClick();

        assertTrue(group().isLockEnabled());
        assertTrue(db.getConfiguration(1).getPackageList().contains("com.android.settings"));
        assertTrue(db.getConfiguration(1).getPackageList().contains("com.android.vending"));
    }

    @Test
    public void timeMustEndHalfAnHourAfterItStartsAndGroupsCanBeRenamedAndDeleted() throws Exception {
        ConfigurationModel work = screen.configurationItems.get(0);
        screen.showMenu(screen.findViewById(R.id.toolbar), work);
        screen.popupWindow.getContentView().findViewById(R.id.tvCustomizeTime).performClick();
        // getRootView reaches the dialog's own view tree, so the time pickers and the save button
        // can all be found from one of them.
        View dialog = screen.customizeTimeDialog.findViewById(R.id.timeSelectedStart).getRootView();
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedStart)).setHour(16);
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setHour(16);
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setMinute(20);
        // A start of 16:00 and an end of 16:20 are only 20 minutes apart, so the save is refused
        // and the stored start stays at 9.
        dialog.findViewById(R.id.btnSaveCustomizeTime).performClick();
        assertEquals(9, group().getHourStart());

        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setMinute(45);
        // With the end at 16:45 the gap is 45 minutes, so both start and end are saved.
        dialog.findViewById(R.id.btnSaveCustomizeTime).performClick();
        assertEquals(16, group().getHourStart());
        assertEquals(45, group().getMinuteEnd());

        screen.showMenu(screen.findViewById(R.id.toolbar), work);
        screen.popupWindow.getContentView().findViewById(R.id.tvRename).performClick();
        ((EditText) screen.renameDialog.findViewById(R.id.editName)).setText("Evening");
        screen.renameDialog.findViewById(R.id.btnSaveRename).performClick();
        assertEquals("Evening", group().getName());

        screen.showMenu(screen.findViewById(R.id.toolbar), work);
        screen.popupWindow.getContentView().findViewById(R.id.tvDelete).performClick();
        screen.confirmDialog.findViewById(R.id.btnYesDelete).performClick();
        // The empty view appears only after the deletion is processed, so the test waits for it
        // before checking the database.
        await(() -> screen.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertTrue(db.getAllConfigurations().isEmpty());
        assertFalse(screen.findViewById(R.id.recyclerConfiguration).getVisibility() == View.VISIBLE);
    }

    @Test
    public void newGroupNeedsThePermissionsThenTakesThePickedAppsUnderItsName() throws Exception {
        TestApps.install(context, "com.example.mail", "Mail", 0);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // With usage access refused, the add button shows the first permission dialog.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        screen.findViewById(R.id.btnAddGroup).performClick();
        assertTrue(screen.permissionDialog.isShowing());
        screen.permissionDialog.dismiss();
        // With usage allowed but overlays not, the add button shows the second dialog; only with
        // both granted does it open the picker.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        screen.findViewById(R.id.btnAddGroup).performClick();
        assertTrue(screen.additionalPermissionDialog.isShowing());
        screen.additionalPermissionDialog.dismiss();

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.btnAddGroup).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailConfigurationActivity.class.getName(), started.getComponent().getClassName());

        DetailConfigurationActivity picker = Robolectric.buildActivity(DetailConfigurationActivity.class, started).setup().get();
        await(() -> !picker.adapter.getItems().isEmpty());
        for (String app : new String[]{"com.example.chat", "com.example.mail"}) {
            shadowOf(context.getPackageManager()).setApplicationIcon(app, new ColorDrawable(0));
        }
        int picked = 0;
        for (LockItemViewState row : picker.adapter.getItems()) {
            if (row instanceof AppItemViewState && ((AppItemViewState) row).appData.packageName.startsWith("com.example.")) {
                // The click listener is called directly for each example app, and each pick is
                // awaited before the next one.
                picker.adapter.getItemClickListener().invoke(0, (AppItemViewState) row);
                // The count is copied into a new local because a lambda can only capture an
                // effectively final variable.
                int selected = ++picked;
                await(() -> picker.getViewModel().countSelected() == selected);
            }
        }
        // Confirming opens the rename dialog, and the name typed there becomes the new group's
        // name.
        picker.findViewById(R.id.btnConfirm).performClick();
        ((EditText) picker.renameDialog.findViewById(R.id.editName)).setText("Evening");
        picker.renameDialog.findViewById(R.id.btnSaveRename).performClick();

        // Index 1 is the new group, after Work at index 0. Its package list holds both picks, chat
        // then mail.
        ConfigurationModel added = db.getAllConfigurations().get(1);
        assertEquals("Evening", added.getName());
        assertEquals(java.util.List.of("com.example.chat", "com.example.mail"), added.getPackageList());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void appsTakenOutOfAGroupAreSavedOnlyWhenLeavingWithSave() throws Exception {
        TestApps.install(context, "com.example.mail", "Mail", 0);
        ConfigurationModel work = group();
        // Work now holds chat and mail, with the uninstalled package dropped, before the editor
        // opens.
        work.addPackage("com.example.mail");
        work.removePackage("com.example.gone");
        db.updateConfiguration(work);
        screen.showMenu(screen.findViewById(R.id.toolbar), screen.configurationItems.get(0));
        screen.popupWindow.getContentView().findViewById(R.id.tvEditApps).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The editor is started with the group id in EXTRA_ID.
        assertEquals(work.id, started.getIntExtra("EXTRA_ID", -1));

        EditConfigurationActivity edit = Robolectric.buildActivity(EditConfigurationActivity.class, started).setup().get();
        // Waits until the adapter holds three items for this group.
        await(() -> edit.adapter.getItemCount() == 3);
        RecyclerView list = edit.findViewById(R.id.recyclerApps);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View name = row.findViewById(R.id.tvName);
            if (name != null && "Mail".contentEquals(((android.widget.TextView) name).getText())) {
                // Only Mail's row is clicked, and its delete image removes the row from the
                // adapter at once, leaving two items.
                row.findViewById(R.id.imageDelete).performClick();
            }
        }
        assertEquals(2, edit.adapter.getItemCount());
        // Backing out with changes opens the save dialog. After yes, only chat is stored and the
        // editor finishes.
        edit.onBackPressed();
        assertTrue(edit.saveChangesDialog.isShowing());
        edit.saveChangesDialog.findViewById(R.id.btnYesSaveChanges).performClick();
        assertEquals(java.util.List.of("com.example.chat"), group().getPackageList());
        assertTrue(edit.isFinishing());
    }

    /**
     * Opens the picker for an existing group by its id and waits until its adapter holds rows.
     */
    private DetailConfigurationActivity pickerFor(ConfigurationModel group) throws Exception {
        Intent intent = new Intent(context, DetailConfigurationActivity.class).putExtra("EXTRA_ID", group.id);
        DetailConfigurationActivity picker = Robolectric.buildActivity(DetailConfigurationActivity.class, intent).setup().get();
        await(() -> !picker.adapter.getItems().isEmpty());
        return picker;
    }

    @Test
    public void addingAppsToAGroupShowsTheRowsThroughTheDiffAndATapMarksTheRow() throws Exception {
        TestApps.install(context, "com.example.mail", "Mail", 0);
        shadowOf(context.getPackageManager()).setApplicationIcon("com.example.mail", new ColorDrawable(0));
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        DetailConfigurationActivity picker = pickerFor(group());
        RecyclerView list = picker.findViewById(R.id.recyclerApps);
        // The selection mark starts unselected. A click on it selects Mail, and once the view
        // model counts one selection, a fresh lookup finds the mark selected.
        View selected = rowOf(list, "Mail").findViewById(R.id.imageSelected);
        assertFalse(selected.isSelected());
        selected.performClick();
        await(() -> picker.getViewModel().countSelected() == 1);
        assertTrue(rowOf(list, "Mail").findViewById(R.id.imageSelected).isSelected());
    }

    /**
     * Idles the main looper so that pending list updates are applied, and lays the list out. It
     * then returns the first row whose name view has the given text, or null when no row matches.
     */
    private static View rowOf(RecyclerView list, String app) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && app.contentEquals(((android.widget.TextView) name).getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void thePickersPermissionDialogsOpenTheSettingsTheyName() throws Exception {
        TestApps.install(context, "com.example.mail", "Mail", 0);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_IGNORED);
        ShadowSettings.setCanDrawOverlays(false);
        DetailConfigurationActivity picker = pickerFor(group());
        // The loop leaves app set to the last app row in the list.
        AppItemViewState app = null;
        for (LockItemViewState row : picker.adapter.getItems()) {
            if (row instanceof AppItemViewState) {
                app = (AppItemViewState) row;
            }
        }
        // With usage access refused, the tap opens the usage-access dialog instead of selecting
        // the app, and the dialog's button starts the usage-access settings.
        picker.adapter.getItemClickListener().invoke(0, app);
        assertTrue(picker.usageAccessDialog.isShowing());
        picker.usageAccessDialog.findViewById(R.id.btnGotoSettingUsageDataAccess).performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(picker).getNextStartedActivity().getAction());

        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // With usage allowed but overlays still off, the overlay dialog appears, and its button
        // starts the overlay-permission settings for a result.
        picker.adapter.getItemClickListener().invoke(0, app);
        assertTrue(picker.overlayDialog.isShowing());
        picker.overlayDialog.findViewById(R.id.btnGotoSettingOverlap).performClick();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
        // Neither tap selected the app.
        assertEquals(0, picker.getViewModel().countSelected());
    }
}
