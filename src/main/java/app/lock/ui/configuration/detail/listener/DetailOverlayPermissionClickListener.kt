/*
 * Handles a click that asks for the draw-over-other-apps permission from
 * `DetailConfigurationActivity`. It first dismisses the activity's `overlayDialog`, then decides
 * whether the permission is already held, and if not opens the system overlay settings for this
 * package. Below API 23 nothing beyond the dismissal happens. From API 27
 * `Settings.canDrawOverlays` alone decides; on API 23 to 26 a false answer from it is rechecked by
 * briefly adding a window.
 */
package app.lock.ui.configuration.detail.listener

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import com.evtanix.applock.ui.activity.main.configuration.detail.DetailConfigurationActivity

class DetailOverlayPermissionClickListener(val activity: DetailConfigurationActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.overlayDialog?.apply {
            dismiss()
        }
        // Starts true, so on API 23 to 26 a positive `canDrawOverlays` or a probe window that adds
        // without error leaves the permission counted as granted.
        var drawPermissionEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                if (!Settings.canDrawOverlays(activity)) {
                    // Check the permission by adding and removing an empty overlay view
                    try {
                        val mgr =
                            activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        val localLayoutParams = WindowManager.LayoutParams()
                        localLayoutParams.type =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // From API 26 overlay windows must use `TYPE_APPLICATION_OVERLAY`;
                                // API 23 to 25 use `TYPE_PHONE`.
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            } else
                                WindowManager.LayoutParams.TYPE_PHONE
                        localLayoutParams.flags =
                            (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        // Zero size, transparent format and the not-focusable, not-touchable flags
                        // keep the probe window invisible and unable to take input.
                        localLayoutParams.width = 0
                        localLayoutParams.height = 0
                        localLayoutParams.format = PixelFormat.TRANSPARENT
                        val view = View(activity)
                        view.layoutParams = localLayoutParams
                        mgr.addView(view, localLayoutParams)
                        mgr.removeView(view)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Any exception from creating, adding or removing the probe counts as no
                        // permission.
                        drawPermissionEnabled = false
                    }
                }
            } else {
                drawPermissionEnabled = Settings.canDrawOverlays(activity)
            }
            if (!drawPermissionEnabled) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val intent = Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse(("package:" + activity.packageName))
                    )
                    // `FLAG_ACTIVITY_NO_HISTORY` keeps the settings screen out of the back stack
                    // once the user leaves it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    // The outcome returns to the activity's `onActivityResult` under request code
                    // 2005.
                    activity.startActivityForResult(
                        intent,
                        2005
                    )
                }
            }
        }
    }
}
