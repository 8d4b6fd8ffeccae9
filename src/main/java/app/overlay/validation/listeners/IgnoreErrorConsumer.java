/*
 * RxJava error callback that discards the Throwable it receives; the stateless INSTANCE can be
 * shared by every subscription.
 */
package app.overlay.validation.listeners;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    public IgnoreErrorConsumer() {
    }

    // Errors are ignored.
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
    }
}
