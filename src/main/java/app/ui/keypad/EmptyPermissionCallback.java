/*
 * Permission listener whose granted and denied callbacks both do nothing, so a request made with
 * it has no follow-up.
 */
package app.ui.keypad;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public final class EmptyPermissionCallback implements PermissionListener {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> list) {
    }
}
