/*
 * Starts AppLockerService as a foreground service once the device reports boot completion; other
 * actions, a null intent or a null context are ignored.
 */
package com.evtanix.applock.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evtanix.applock.service.AppLockerService;

public final class BootCompleteReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals("android.intent.action.BOOT_COMPLETED", intent == null ? null : intent.getAction()) || context == null) {
            return;
        }
        // ContextCompat calls startForegroundService on API 26 and above and startService below.
        ContextCompat.startForegroundService(context, new Intent(context, AppLockerService.class));
    }
}
