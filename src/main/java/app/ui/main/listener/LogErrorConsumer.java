/*
 * A shared Consumer that logs a Throwable's message at verbose level. Any other kind of object
 * passed in fails the cast and throws.
 */
package app.ui.main.listener;

import io.reactivex.functions.Consumer;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LogErrorConsumer implements Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        Log.v("TAG1", Intrinsics.stringPlus("error : ", ((Throwable) obj).getMessage()));
    }
}
