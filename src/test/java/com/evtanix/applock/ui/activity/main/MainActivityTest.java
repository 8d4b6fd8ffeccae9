package com.evtanix.applock.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import androidx.viewpager.widget.ViewPager;

import com.evtanix.applock.R;
import com.evtanix.applock.service.AppLockerService;
import com.evtanix.applock.ui.activity.main.configuration.ConfigurationActivity;
import com.evtanix.applock.ui.activity.main.settings.SettingsActivity;

import app.config.preferences.AppLockerPreferences;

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
    public void grantPermissions() {
        ShadowSettings.setCanDrawOverlays(true);
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void afterSetupTheMainScreenStartsTheLockAndOpensGroupLocksAndSettings() {
        new AppLockerPreferences(context).setSuperPassword("secret12");
        Intent intent = new Intent(context, MainActivity.class).putExtra("IS_FROM_FIRST_ALL", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(AppLockerService.class.getName(), shadowOf(context).getNextStartedService().getComponent().getClassName());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter().getCount());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.group_lock));
        assertEquals(ConfigurationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
