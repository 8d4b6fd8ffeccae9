package app.ui.main.listener;

import android.util.Log;

import i.l.b.j_2;

public final class LogErrorConsumer implements g.a.u.d_2 {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    /**
     * Logs the message of the received Throwable. Any other argument type fails the cast.
     */
    @Override
    public final void b(Object obj) {
        Log.v("TAG1", j_2.i("error : ", ((Throwable) obj).getMessage()));
    }
}
