package app.ui.keypad;

import d.h.a.b_2;

import java.util.List;

public final class EmptyPermissionCallback implements b_2 {
    @Override
    public void a() {
    }

    @Override
    public void b(List<String> list) {
    }
}
