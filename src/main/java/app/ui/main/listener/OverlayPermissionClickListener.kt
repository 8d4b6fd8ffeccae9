/*
 * Handles a click in the overlay-permission dialog. It dismisses the dialog, works out whether the
 * app may draw over other apps and, if it may not, opens the system overlay-permission screen for
 * this package. On API 23 through 26, a negative Settings.canDrawOverlays answer is checked again
 * by adding and removing a zero-size window. On API 27 and above, the settings call alone decides.
 */
package app.ui.main.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.evtanix.applock.ui.activity.main.MainActivity

class OverlayPermissionClickListener(val activity: MainActivity) : View.OnClickListener, Any() {
    override fun onClick(v: View?) {
        activity.overlapDialog?.dismiss()
        // Below API 23 no check is made and this stays true, so the settings screen is never
        // opened there.
        var hasPermission = true
        if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 27) {
                hasPermission = Settings.canDrawOverlays(activity)
            } else {
                hasPermission = if (Settings.canDrawOverlays(activity)) {
                    true
                } else {
                    // Probe by briefly adding an overlay view
                    try {
                        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val view = View(activity)
                        // The window type is chosen by API level, with one value for 26 and above
                        // and another below it.
                        val type = if (Build.VERSION.SDK_INT >= 26) 2038 else 2003
                        val params = WindowManager.LayoutParams(0, 0, type, 24, -2)
                        view.layoutParams = params
                        windowManager.addView(view, params)
                        // The probe counts as success only if both add and remove complete; any
                        // exception yields false.
                        windowManager.removeView(view)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
            }
        }
        if (!hasPermission && Build.VERSION.SDK_INT >= 23) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity.packageName}"))
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // The result comes back to the activity's onActivityResult with request code 2005.
            activity.startActivityForResult(intent, 2005)
        }
    }
}
