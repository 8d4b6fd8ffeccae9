package app.applock.ui.settings.email.bitmap;

import java.util.List;

/**
 * Both methods are empty, so any list passed to b is discarded.
 */
public final class NoOpListCallback implements d.h.a.b_2 {

    @Override // d.h.a.b_2
    public void a() {
    }

    @Override // d.h.a.b_2
    public void b(List<String> list) {
    }
}
