/*
 * Handles a tap that asks for the draw-over-other-apps permission. It closes the activity's
 * overlay dialog and works out whether the app may already draw overlays. Only when it may not
 * does it open the system overlay settings screen for this package. On 8.1 and later the answer
 * comes straight from Settings.canDrawOverlays. On 6.0 to 8.0 a false answer from that call is
 * double-checked by adding and removing an invisible test view.
 */
package app.lock.config.click

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.evtanix.applock.ui.activity.main.configuration.edit.EditConfigurationActivity

class OverlayPermissionClickListener(
        val activity: EditConfigurationActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.overlayDialog?.dismiss()
        // Starts true, and stays true below Android 6.0, so no settings screen is ever opened on
        // those versions.
        var haveOverlayPermission = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                haveOverlayPermission = Settings.canDrawOverlays(activity)
            } else {
                haveOverlayPermission = if (Settings.canDrawOverlays(activity)) {
                    true
                } else { // Fall back to adding and removing a test view in the window manager
                    try {
                        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val dummyView = View(activity)
                        // Only Android 8.0 itself reaches this branch with the check true, and it
                        // gets TYPE_APPLICATION_OVERLAY; 6.0 to 7.1 use TYPE_SYSTEM_ALERT.
                        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        else
                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                        // The 0x0, non-focusable, non-touchable view never shows anything. If
                        // addView accepts this window type the permission counts as held, and any
                        // exception thrown on the way counts as not held.
                        val params = WindowManager.LayoutParams(0, 0, flags,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                PixelFormat.TRANSPARENT)
                        dummyView.layoutParams = params
                        wm.addView(dummyView, params)
                        // Removed at once so the probe leaves no window behind.
                        wm.removeView(dummyView)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            }
        }

        // Devices on Android 6.0+ need to open system Settings
        if (!haveOverlayPermission) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                // The user's return from settings reaches the activity's result callback under
                // this request code. FLAG_ACTIVITY_NO_HISTORY keeps the settings screen off the
                // back stack.
                activity.startActivityForResult(intent, 2005)
            }
        }
    }
}
