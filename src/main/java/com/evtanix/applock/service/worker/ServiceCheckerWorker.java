/*
 * WorkManager job that asks for AppLockerService to be started in the foreground each time it
 * runs, then reports success.
 */
package com.evtanix.applock.service.worker;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evtanix.applock.service.AppLockerService;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceCheckerWorker extends Worker {
    /**
     * Kept because doWork needs a context to build the service intent.
     */
    public final Context context;

    public ServiceCheckerWorker(Context context2, WorkerParameters workerParameters) {
        super(context2, workerParameters);
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        this.context = context2;
    }

    @Override
    public ListenableWorker.Result doWork() {
        // ContextCompat picks startForegroundService or startService by API level.
        ContextCompat.startForegroundService(this.context, new Intent(this.context, AppLockerService.class));
        // Success is returned whenever the start call does not throw, so this job never requests a
        // retry.
        ListenableWorker.Result.Success success = new ListenableWorker.Result.Success();
        Intrinsics.checkNotNullExpressionValue(success, "success()");
        return success;
    }
}
