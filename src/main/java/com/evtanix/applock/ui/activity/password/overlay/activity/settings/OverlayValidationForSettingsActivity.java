package com.evtanix.applock.ui.activity.password.overlay.activity.settings;

import com.evtanix.applock.ui.activity.password.overlay.activity.OverlayValidationActivity;

/**
 * The lock screen shown over the system Settings app. Unlike every other screen it stays open when
 * the finish-all flag is set (see ViewModelActivity.onResume).
 */
public class OverlayValidationForSettingsActivity extends OverlayValidationActivity {
}
