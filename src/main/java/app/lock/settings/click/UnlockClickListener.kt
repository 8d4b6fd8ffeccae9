/*
 * Handles the unlock-all tap on the locked apps screen. It makes sure a shared AppLockRepository
 * instance exists. It then finds the first locked app row whose package the view model's helper
 * does not report as locked, and uses device-admin state to decide whether the unlock-all dialog
 * may open. When no such row exists, or the row is blocked, it shows the msg_cannot_unlock_app_all
 * toast instead.
 */
package app.lock.settings.click

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import android.view.View
import app.config.AppLockRepository
import app.lock.util.ToastUtils
import app.lock.state.AppItemViewState
import app.permission.PermissionChecker
import com.evtanix.applock.R
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver

class UnlockClickListener(val fragment: LockedAppsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = fragment
        val viewModel = fragment.getViewModel()
        val context = fragment.requireContext()
        val appLockHelper = viewModel.appLockHelper

        // The shared instance is created on demand, so the lookup below finds a repository; its
        // items may still be empty.
        if (AppLockRepository.instance == null) {
            AppLockRepository.instance = AppLockRepository(null)
        }
        val lockedAppsRepository = AppLockRepository.instance

        var showUnlockAllDialog = false
        if (lockedAppsRepository != null) {
            // Only app rows flagged isLocked are considered. If none of them passes the helper
            // check, the dialog stays closed and the toast is shown.
            val firstApp = lockedAppsRepository.items.filterIsInstance<AppItemViewState>()
                    .filter { it.isLocked }
                    .firstOrNull { !appLockHelper.isPackageLocked(it.appData.packageName) }
            if (firstApp != null) {
                val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                // Admin protection needs both an active AdminReceiver and the permission that
                // PermissionChecker reports.
                val isAdminProtected = devicePolicyManager.isAdminActive(ComponentName(context, AdminReceiver::class.java))
                        && PermissionChecker.hasPermission(context)
                // With admin protection on, Settings and Play Store block unlocking all
                showUnlockAllDialog = !isAdminProtected ||
                        !TextUtils.equals(firstApp.appData.packageName, "com.android.settings")
                        && !TextUtils.equals(firstApp.appData.packageName, "com.android.vending")
            }
        }

        if (showUnlockAllDialog) {
            val dialog = fragment.unlockAllDialog
            dialog?.show()
            fragment.setDialogWidth(fragment.unlockAllDialog)
        } else {
            ToastUtils.show(fragment.requireContext(),
                    R.string.msg_cannot_unlock_app_all, 2)
        }
    }
}
