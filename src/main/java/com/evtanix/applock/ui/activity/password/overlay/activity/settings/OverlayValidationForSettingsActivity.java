package com.evtanix.applock.ui.activity.password.overlay.activity.settings;

import androidx.lifecycle.ViewModel;

import app.ui.base.ViewModelActivity;

/**
 * The lock screen shown over the system Settings app. Unlike every other screen it stays open when
 * the finish-all flag is set (see ViewModelActivity.onResume). Its validation screen is not part
 * of this tree yet.
 */
public abstract class OverlayValidationForSettingsActivity<VM extends ViewModel> extends ViewModelActivity<VM> {
}
