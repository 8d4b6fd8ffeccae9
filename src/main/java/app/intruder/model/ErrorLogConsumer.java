package app.intruder.model;

import io.reactivex.functions.Consumer;

/**
 * It holds no state, so a single INSTANCE serves every subscription.
 */
public final class ErrorLogConsumer implements Consumer {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    // Errors while loading photos are ignored.
    @Override
    public final void accept(Object obj) {
    }
}
