/*
 * Locks one app when run as a no-argument function, then applies the automatic locking of Settings
 * and the Play Store and republishes the repository's LiveData. It first writes configuration 1 in
 * the database and then flags the matching entry in repository.items. Next it decides the extra
 * locks from AppLockRepository.countEnabled, copies the resulting flags into the displayed
 * itemsState list, and finally posts both lists. Every step reads and mutates the repository's
 * shared items, so each lock count depends on the flags set earlier in the same call.
 */
package app.config

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import app.database.DatabaseHelper
import app.lock.state.AppItemViewState
import app.lock.state.HeaderViewState
import app.lock.state.LockItemViewState
import app.lock.state.LockListViewState
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver

/**
 * Implements () -> Unit so an instance can be passed wherever a plain function is expected.
 */
class LockStateUpdate(
    private val context: Context,
    private val itemState: AppItemViewState,
    private val repository: AppLockRepository,
) : () -> Unit {

    override fun invoke() {
        val db = DatabaseHelper(context)
        // Without configuration 1, nothing is changed or posted.
        val filter = db.getConfiguration(1) ?: return

        filter.addPackage(itemState.appData.packageName)
        db.updateConfiguration(filter)

        val isSelectingSettings = TextUtils.equals(itemState.appData.packageName, "com.android.settings")
        val isSelectingPlayStore = TextUtils.equals(itemState.appData.packageName, "com.android.vending")

        var settingsItem: LockItemViewState? = null
        var playStoreItem: LockItemViewState? = null

        // A single pass finds the Settings and Play Store entries, keeping the last match of each,
        // and flags the selected app.
        repository.items.forEach { entry ->
            if (entry !is HeaderViewState && entry is AppItemViewState) {
                if (TextUtils.equals(entry.appData.packageName, "com.android.settings")) {
                    settingsItem = entry
                } else if (TextUtils.equals(entry.appData.packageName, "com.android.vending")) {
                    playStoreItem = entry
                }

                if (TextUtils.equals(entry.appData.packageName, itemState.appData.packageName) &&
                    !db.isPackageLocked(entry.appData.packageName)
                ) {
                    entry.isLocked = true
                }
            }
        }

        var proSettingsOption = false

        // Settings is locked automatically only when it is unlocked, is not the app being
        // selected, and the count is exactly 1. For example, with one locked app the count is 1,
        // so Settings gets locked and saved.
        if (settingsItem is AppItemViewState &&
            !(settingsItem as AppItemViewState).isLocked &&
            !isSelectingSettings
        ) {
            (settingsItem as AppItemViewState).isLocked = AppLockRepository.countEnabled(repository) == 1

            if ((settingsItem as AppItemViewState).isLocked) {
                // Records that Settings was just locked, so that the Play Store threshold below
                // counts it.
                proSettingsOption = true
                filter.addPackage((settingsItem as AppItemViewState).appData.packageName)
                db.updateConfiguration(filter)
            }
        }

        if (playStoreItem is AppItemViewState &&
            !(playStoreItem as AppItemViewState).isLocked &&
            !isSelectingPlayStore
        ) {
            // The threshold is 2 when device admin is active or Settings was just auto-locked, and
            // 1 otherwise. For example, with no admin, a first locked app plus auto-locked
            // Settings gives a count of 2, which matches the threshold.
            val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            val componentName = ComponentName(context, AdminReceiver::class.java)
            // Number of locked apps at which the Play Store gets locked as well
            val enabledThreshold = if (devicePolicyManager.isAdminActive(componentName)) {
                2
            } else if (proSettingsOption) {
                2
            } else {
                1
            }

            (playStoreItem as AppItemViewState).isLocked = AppLockRepository.countEnabled(repository) == enabledThreshold

            if ((playStoreItem as AppItemViewState).isLocked) {
                filter.addPackage((playStoreItem as AppItemViewState).appData.packageName)
                db.updateConfiguration(filter)
            }
        }

        // The displayed list is edited in place; if nothing was published, an empty fallback is
        // used.
        val updatedAppList = repository.itemsState.value?.appDataList ?: ArrayList()

        // Copies each displayed entry's lock flag from the item with the same package in
        // repository.items, so the auto-locks above show in the list; entries with no match keep
        // their flag.
        updatedAppList.forEach { entry ->
            if (entry is AppItemViewState) {
                val packageName = entry.appData.packageName
                repository.items.forEach { item ->
                    if (item is AppItemViewState && TextUtils.equals(packageName, item.appData.packageName)) {
                        entry.isLocked = item.isLocked
                    }
                }
            }
        }

        repository.itemsState.postValue(LockListViewState(updatedAppList, false))

        // Rebuilt from repository.items after every change above, so it includes any auto-locked
        // Settings or Play Store entry.
        val lockedItems: MutableList<LockItemViewState> = ArrayList()
        for (item in repository.items) {
            if (item is AppItemViewState && item.isLocked) {
                lockedItems.add(item)
            }
        }
        repository.lockedItems.postValue(lockedItems)
    }
}
