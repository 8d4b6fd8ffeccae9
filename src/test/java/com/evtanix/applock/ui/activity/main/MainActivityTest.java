/*
 * Checks the main screen under Robolectric: what it starts, its menus and dialogs, update
 * snackbars and broadcast receivers, group-lock alarms, and search over the app list. The @Before
 * method grants the overlay, usage-access and storage permissions. It also clears a static
 * update-manager field so that each test starts with a fresh one. Several tests read the shared
 * repository instance that the screen fills in the background, so they poll and idle the main
 * looper before asserting on its rows.
 */
package com.evtanix.applock.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.lang.reflect.Field;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import com.evtanix.applock.R;
import com.evtanix.applock.service.AppLockerService;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import app.config.AppLockRepository;
import app.config.preferences.AppLockerPreferences;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.testing.TestApps;
import com.midador.library.customview.CustomToolbar;
import app.database.ConfigurationModel;
import app.database.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void grantPermissions() throws ReflectiveOperationException {
        // Play's update manager is a static singleton that keeps the first test's application.
        Field updateManager = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        // The field is private, so access is forced; passing null as the target works because the
        // field is static.
        updateManager.setAccessible(true);
        updateManager.set(null, null);
        ShadowSettings.setCanDrawOverlays(true);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void afterSetupTheMainScreenStartsTheLockAndOpensGroupLocksAndSettings() {
        new AppLockerPreferences(context).setSuperPassword("secret12");
        // With this extra present and a super password already set, the screen starts the lock
        // service, as checked below.
        Intent intent = new Intent(context, MainActivity.class).putExtra("IS_FROM_FIRST_ALL", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppLockerService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        // A RoboMenuItem carries only the id, which is all that onOptionsItemSelected is exercised
        // on here.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.group_lock));
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void denyClosesTheStorageDialogAndNoClosesTheExitDialogKeepingTheAppOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.showWritePermissionDialog();
        main.writePermissionDialog.findViewById(R.id.btnDenyPermissionWrite).performClick();
        assertFalse(main.writePermissionDialog.isShowing());

        // commit writes synchronously, so the flag is in place before the back press; with it set,
        // the back press opens the close dialog.
        context.getSharedPreferences("com.evtanix.applock", 0).edit().putBoolean("IS_RATING", true).commit();
        main.onBackPressed();
        assertTrue(main.closeAppDialog.isShowing());
        // No closes the dialog without finishing the activity.
        main.closeAppDialog.findViewById(R.id.tvNo).performClick();
        assertFalse(main.closeAppDialog.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aDownloadedUpdateShowsTheSnackbarOnTheOpenMainScreenAfterAnotherClosed() {
        // The last listener called shows its snackbar and dismisses the one before it.
        for (int i = 0; i < 2; i++) {
            // Two screens go through a full lifecycle first, so the test covers listeners and
            // receivers that those screens could leave behind.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The broadcast carries status 11 and this app's package name under the install-status
        // action.
        context.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("install.status", 11).putExtra("package.name", context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasSnackbar(main.getWindow().getDecorView()));
        // Only one receiver for fully removed packages may remain, so the two destroyed screens
        // must not leave theirs registered.
        assertEquals(1, shadowOf(context).getRegisteredReceivers().stream()
                .filter(receiver -> receiver.intentFilter.hasAction(Intent.ACTION_PACKAGE_FULLY_REMOVED)).count());
    }

    /**
     * Walks the view tree depth-first and returns true as soon as any view is a snackbar layout.
     */
    private static boolean hasSnackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasSnackbar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void anActiveGroupLockGetsItsStartAndEndAlarmsWhenTheMainScreenOpens() {
        DatabaseHelper db = new DatabaseHelper(context);
        db.insertConfiguration(new ConfigurationModel(0, "", "", "", false, 0, 0, 0, 0, null, false, 2032));
        // An active group runs from 9:00 to 17:00. Together with the row read as id 1, it must
        // yield exactly two scheduled alarms, one for the start and one for the end.
        db.insertConfiguration(new ConfigurationModel(0, "Work", "com.example.chat", "", false, 9, 0, 17, 0, "0,1,2,3,4,5,6", true));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    /** The names of the rows the A-Z list shows, headers as their text resources. */
    private static java.util.List<Object> shownRows(AppLockRepository repository) {
        java.util.List<Object> rows = new java.util.ArrayList<>();
        for (Object item : repository.itemsState.getValue().appDataList) {
            // Header rows become their string resource ids, and every other row is cast to an app
            // row and reduced to its name, so the result compares directly with List.of.
            rows.add(item instanceof HeaderViewState ? (Object) ((HeaderViewState) item).headerTextResource : ((AppItemViewState) item).appData.appName);
        }
        return rows;
    }

    @Test
    public void typingInTheSearchLeavesTheMatchingAppsHighlightedAndCollapsingShowsThemAll() throws Exception {
        TestApps.install(context, "com.whatsapp", "WhatsApp", 0);
        TestApps.install(context, "com.example.cafe", "Café Maps", 0);
        TestApps.install(context, "com.example.talk", "카카오톡", 0);
        Intent intent = new Intent(context, MainActivity.class).putExtra("IS_FROM_FIRST_ALL", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Waits up to 500 rounds of 10 ms for the repository to exist and hold at least six items,
        // idling the main looper each round.
        for (int i = 0; i < 500 && (AppLockRepository.instance == null || AppLockRepository.instance.items.size() < 6); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppLockRepository repository = AppLockRepository.instance;
        CustomToolbar toolbar = main.findViewById(R.id.toolbar);
        toolbar.searchIcon.performClick();
        assertEquals(View.VISIBLE, toolbar.searchField.getVisibility());

        // The search ignores case and the accent, so CAFE matches Café Maps, which is listed under
        // the other-applications header.
        toolbar.searchField.setText("CAFE");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(R.string.text_other_applications, "Café Maps"), shownRows(repository));
        RecyclerView list = main.findViewById(R.id.recyclerViewFull);
        // The list is measured and laid out by hand so that it creates child views; child 0 is the
        // header and child 1 is the app row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        CharSequence name = ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText();
        // One colour span over the first four characters marks the match.
        assertEquals(1, ((Spanned) name).getSpans(0, 4, ForegroundColorSpan.class).length);

        toolbar.searchField.setText("톡");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.List.of(R.string.text_other_applications, "카카오톡"), shownRows(repository));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        Spanned talk = (Spanned) ((TextView) list.getChildAt(1).findViewById(R.id.tvName)).getText();
        ForegroundColorSpan match = talk.getSpans(0, 4, ForegroundColorSpan.class)[0];
        // In 카카오톡 the match is the fourth character, so the span runs from 3 to 4.
        assertEquals(3, talk.getSpanStart(match));
        assertEquals(4, talk.getSpanEnd(match));

        toolbar.searchField.setText("whats");
        // This app is filed under the sensitive-applications header instead.
        assertEquals(java.util.List.of(R.string.text_sensitive_applications, "WhatsApp"), shownRows(repository));

        toolbar.collapseIcon.performClick();
        assertEquals(View.GONE, toolbar.searchField.getVisibility());
        // Collapsing clears the filter, and the list returns to all six rows.
        assertEquals(6, shownRows(repository).size());
    }
}
