/*
 * Offers to lock a newly installed app. The package named in EXTRA_PACKAGE_NAME is looked up for
 * its label and icon, and if it is not installed the screen closes at once. Lock finds or adds the
 * app's item in the shared AppLockRepository list and runs LockStateUpdate and a refresh in
 * ViewUtils.execute. The screen then closes without waiting for them.
 */
package com.evtanix.applock.ui.activity.newapp;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evtanix.applock.R;

import app.config.AppLockRepository;
import app.config.LockStateUpdate;
import app.data.AppData;
import app.lock.state.AppItemViewState;
import app.lock.state.LockItemViewState;
import app.util.ViewUtils;

/**
 * Asked by AppLockerService when an app is installed and KEY_ASK_LOOKING_NEW_APPLICATION is on:
 * Lock locks it as the A-Z list does (LockStateUpdate), then the app list is loaded again.
 */
public class NewAppActivity extends AppCompatActivity {
    public static final String EXTRA_PACKAGE_NAME = "EXTRA_PACKAGE_NAME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_app);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE_NAME);
        PackageManager packageManager = getPackageManager();
        AppData app;
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            app = new AppData(packageName, String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager));
        } catch (PackageManager.NameNotFoundException removed) {
            // NameNotFoundException means no installed package has that name. The screen closes
            // and returns before any button is wired.
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvMessage)).setText(getString(R.string.msg_lock_new_app, app.appName));
        findViewById(R.id.btnNotNow).setOnClickListener(v -> finish());
        findViewById(R.id.btnLock).setOnClickListener(v -> {
            lock(app);
            finish();
        });
    }

    private void lock(AppData app) {
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository repository = AppLockRepository.instance;
        AppItemViewState item = null;
        // The scan does not stop at a match, so with duplicate entries the last one is used.
        for (LockItemViewState entry : repository.items) {
            if (entry instanceof AppItemViewState && ((AppItemViewState) entry).appData.packageName.equals(app.packageName)) {
                item = (AppItemViewState) entry;
            }
        }
        // When there is no entry yet, a new one is appended so LockStateUpdate has an item in the
        // list to change.
        if (item == null) {
            item = new AppItemViewState(app, false, true);
            repository.items.add(item);
        }
        // Uses the application context, since the activity finishes right after lock() returns
        // while the task is still running.
        LockStateUpdate lockUpdate = new LockStateUpdate(getApplicationContext(), item, repository);
        ViewUtils.execute(() -> {
            lockUpdate.invoke();
            // The refresh runs after the update in the same task, so the reload sees the new lock
            // state.
            repository.refresh(getApplicationContext());
            return kotlin.Unit.INSTANCE;
        });
    }
}
