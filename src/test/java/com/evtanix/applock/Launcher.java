package com.evtanix.applock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the system launcher does, with Robolectric as the host: the activity the
 * manifest declares for MAIN/LAUNCHER, then each activity the app starts, until none follows. Each
 * screen's class is printed and its window written to target/screens/NN-Activity.png. Not a test:
 * run it with {@code mvn -B -ntp test -Dtest=Launcher}. With {@code -Dlaunch.again=true} the user
 * sets a PIN in the wizard (taps "Use a PIN instead", 1357 twice, Skip, Start) and the app is
 * launched a second time: the splash, then the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-hdpi")
public class Launcher {
    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    @Test
    public void launch() throws Exception {
        Activity last = launchFromTheLauncher();
        if (Boolean.getBoolean("launch.again")) {
            last.findViewById(R.id.tvUsePin).performClick();
            View pinLock = last.findViewById(R.id.pinLock);
            int[] keys = {R.id.key1, R.id.key3, R.id.key5, R.id.key7, R.id.key1, R.id.key3, R.id.key5, R.id.key7};
            for (int key : keys) {
                pinLock.findViewById(key).performClick();
            }
            last.findViewById(R.id.tvSkip).performClick();
            settle();
            last.findViewById(R.id.btnGoToMain).performClick();
            followStartedActivities();
            launchFromTheLauncher();
        }
    }

    private Activity launchFromTheLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        main.setPackage(null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        show(main);
        return followStartedActivities();
    }

    private Activity followStartedActivities() throws Exception {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            show(next);
        }
        return shown.get(shown.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void show(Intent intent) throws Exception {
        if (!shown.isEmpty()) {
            ActivityController<? extends Activity> previous = shown.get(shown.size() - 1);
            previous.pause().stop();
            if (previous.get().isFinishing()) {
                previous.destroy();
            }
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        settle();
        Activity activity = controller.get();
        System.out.println("Screen " + shown.size() + ": " + type.getName());
        writeScreen(activity, String.format("%02d-%s.png", shown.size(), type.getSimpleName()));
    }

    /** Runs the main looper's due and delayed tasks while the app's background work finishes. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private static void writeScreen(Activity activity, String name) throws IOException {
        View window = activity.getWindow().getDecorView();
        if (window.getWidth() == 0 || window.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
