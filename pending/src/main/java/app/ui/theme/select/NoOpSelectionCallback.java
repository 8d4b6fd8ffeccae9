package app.ui.theme.select;

import java.util.List;

/**
 * Both callbacks ignore their input, so any list, empty or null, is accepted.
 */
public final class NoOpSelectionCallback implements d.h.a.b_2 {
    @Override // d.h.a.b_2
    public void a() {
    }

    @Override // d.h.a.b_2
    public void b(List<String> list) {
    }
}
