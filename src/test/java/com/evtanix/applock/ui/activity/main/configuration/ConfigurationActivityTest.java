package com.evtanix.applock.ui.activity.main.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.view.time.TimeSelectedView;

import app.database.ConfigurationModel;
import app.database.DatabaseHelper;
import app.testing.TestApps;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private DatabaseHelper db;
    private ConfigurationActivity screen;

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private ConfigurationModel group() {
        return db.getAllConfigurations().get(0);
    }

    @Before
    public void showGroups() throws Exception {
        TestApps.install(context, "com.example.chat", "Chat", 0);
        db = new DatabaseHelper(context);
        db.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
        db.insertConfiguration(new ConfigurationModel(0, "Work", "com.example.chat,com.example.gone", "", false, 9, 0, 17, 0, "1,2", false));
        screen = Robolectric.buildActivity(ConfigurationActivity.class).setup().get();
        await(() -> screen.configurationItems.size() == 1);
    }

    @Test
    public void groupsListWithoutUninstalledAppsAndSwitchingOnLocksSettingsToo() throws Exception {
        assertEquals("com.example.chat", screen.configurationItems.get(0).packages);
        RecyclerView list = screen.findViewById(R.id.recyclerConfiguration);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        row.findViewById(R.id.switchGroupActive).performClick();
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
        View dialog = screen.customizeTimeDialog.findViewById(R.id.timeSelectedStart).getRootView();
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedStart)).setHour(16);
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setHour(16);
        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setMinute(20);
        dialog.findViewById(R.id.btnSaveCustomizeTime).performClick();
        assertEquals(9, group().getHourStart());

        ((TimeSelectedView) dialog.findViewById(R.id.timeSelectedEnd)).setMinute(45);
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
        await(() -> screen.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE);
        assertTrue(db.getAllConfigurations().isEmpty());
        assertFalse(screen.findViewById(R.id.recyclerConfiguration).getVisibility() == View.VISIBLE);
    }
}
