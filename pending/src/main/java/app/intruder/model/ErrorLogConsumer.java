package app.intruder.model;

/**
 * It holds no state, so a single INSTANCE serves every subscription.
 */
public final class ErrorLogConsumer implements g.a.u.d_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    // Errors while loading photos are ignored.
    @Override
    public final void b(Object obj) {
    }
}
