package com.evtanix.applock.ui.activity.splash;

import android.os.Handler;

import com.evtanix.applock.R;

import app.lock.startup.AppLockPresenter;
import app.lock.startup.LaunchOverlayRunnable;
import app.ui.base.ViewModelActivity;

/**
 * The launch screen once a lock is set up: its view model loads the app list into the shared
 * repository while it shows, then the lock screen opens, so the app itself is locked too.
 */
public class SplashActivity extends ViewModelActivity<AppLockPresenter> {
    /** Time the launch screen shows before the lock screen opens. */
    public static final long SPLASH_MILLIS = 800;

    public boolean launched;
    private final Handler handler = new Handler();

    @Override
    public Class<AppLockPresenter> getViewModelClass() {
        return AppLockPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onViewModelReady() {
        if (!launched) {
            handler.postDelayed(new LaunchOverlayRunnable(this), SPLASH_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
