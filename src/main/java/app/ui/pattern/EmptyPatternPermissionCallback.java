/*
 * Permission listener with empty granted and denied callbacks, so a request that uses it runs with
 * no follow-up.
 */
package app.ui.pattern;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

public final class EmptyPatternPermissionCallback implements PermissionListener {
    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> list) {
    }
}
