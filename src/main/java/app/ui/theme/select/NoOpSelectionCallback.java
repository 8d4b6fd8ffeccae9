/*
 * Permission listener whose grant and denial callbacks both do nothing, for requests whose outcome
 * needs no handling.
 */
package app.ui.theme.select;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public final class NoOpSelectionCallback implements PermissionListener {
    @Override // d.h.a.b_2
    public void onPermissionGranted() {
    }

    @Override // d.h.a.b_2
    public void onPermissionDenied(List<String> list) {
    }
}
