package app.ui.pattern;

import d.h.a.b_2;

import java.util.List;

public final class EmptyPatternPermissionCallback implements b_2 {
    @Override
    public void a() {
    }

    @Override
    public void b(List<String> list) {
    }
}
