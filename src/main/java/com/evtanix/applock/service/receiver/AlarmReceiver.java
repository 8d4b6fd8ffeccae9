/*
 * Answers the alarm broadcast by making sure the shared AppLockRepository exists and asking it to
 * refresh with the receiving context.
 */
package com.evtanix.applock.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.config.AppLockRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which fails the comparison, so wrong actions, null
        // intents and null contexts all return early.
        if (!Intrinsics.areEqual(intent == null ? null : intent.getAction(), "ALARM_RECEIVER_ACTION") || context == null) {
            return;
        }
        // Lazily create the shared instance
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = new AppLockRepository(null);
        }
        AppLockRepository repository = AppLockRepository.instance;
        if (repository != null) {
            repository.refresh(context);
        }
    }
}
