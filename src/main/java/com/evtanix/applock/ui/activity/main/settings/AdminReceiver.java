package com.evtanix.applock.ui.activity.main.settings;

import android.app.admin.DeviceAdminReceiver;

/** Device administrator of the app: while it is active the app, Settings and the store stay locked and can not be uninstalled. */
public final class AdminReceiver extends DeviceAdminReceiver {
}
