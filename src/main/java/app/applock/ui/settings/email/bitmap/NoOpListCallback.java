/*
 * Permission listener that ignores both outcomes: a grant does nothing, and so does a denial with
 * its list of permissions.
 */
package app.applock.ui.settings.email.bitmap;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public final class NoOpListCallback implements PermissionListener {

    @Override // d.h.a.b_2
    public void onPermissionGranted() {
    }

    @Override // d.h.a.b_2
    public void onPermissionDenied(List<String> list) {
    }
}
