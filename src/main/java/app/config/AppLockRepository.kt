/*
 * Keeps in memory the app list that the lock screen shows, and publishes it through two LiveData
 * streams: one for the full list state and one for just the locked apps. refresh rebuilds the data
 * from the database and the app data provider, then hands the result to ConfigLoadConsumer.
 * updateItem handles unlocking one app. The static countEnabled helper is shared with
 * LockStateUpdate. Writers use postValue, so observers receive the new values later, on the main
 * thread.
 */
package app.config

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.text.TextUtils
import app.config.preferences.AppLockerPreferences
import app.data.AppDataProvider
import app.database.DatabaseHelper
import app.lock.state.AppItemViewState
import app.lock.state.HeaderViewState
import app.lock.state.LockItemViewState
import app.lock.state.LockListViewState
import app.permission.PermissionChecker
import app.util.ViewUtils
import androidx.lifecycle.MutableLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver

class AppLockRepository(@Suppress("UNUSED_PARAMETER") unused: Any?) {
    /**
     * Full item list, headers included; the lock flags on its AppItemViewState entries are what
     * countEnabled and the published locked list read.
     */
    @JvmField
    var items: MutableList<LockItemViewState> = ArrayList()

    /**
     * Emits only the locked app entries of items, rebuilt as a fresh list on each publish.
     */
    @JvmField
    val lockedItems = MutableLiveData<List<LockItemViewState>>()
    /**
     * Emits the list displayed to the user; updateItem and LockStateUpdate edit its appDataList in
     * place and then post it again.
     */
    @JvmField
    val itemsState = MutableLiveData<LockListViewState>()

    /**
     * Headers and unlocked apps are dropped, so an empty items list posts an empty list.
     */
    fun publishLockedItems() {
        val currentLockedItems: MutableList<LockItemViewState> = ArrayList()
        for (item in items) {
            if (item is AppItemViewState && item.isLocked) {
                currentLockedItems.add(item)
            }
        }
        lockedItems.postValue(currentLockedItems)
    }

    fun refresh(context: Context) {
        ViewUtils.execute {
            val db = DatabaseHelper(context)
            val provider = AppDataProvider(context, db, AppLockerPreferences(context))

            // Configuration 1 is the lock filter holding the locked package names; when it is
            // null, no packages are forced in below.
            val filter = db.getConfiguration(1)
            val configurations = db.activeConfigurations

            // Protection requires both an active device admin for AdminReceiver and the permission
            // that PermissionChecker checks; if either is missing, isProtected stays false.
            var isProtected = false
            if (context != null) {
                val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val componentName = ComponentName(context, AdminReceiver::class.java)

                if (devicePolicyManager.isAdminActive(componentName) && PermissionChecker.hasPermission(context)) {
                    isProtected = true
                }
            }

            // With device admin active, Settings and the Play Store are always locked
            if (isProtected && filter != null) {
                // The contains checks keep repeated refreshes from adding the same package twice.
                if (!filter.packageList.contains("com.android.settings")) {
                    filter.addPackage("com.android.settings")
                }
                if (!filter.packageList.contains("com.android.vending")) {
                    filter.addPackage("com.android.vending")
                }
                db.updateConfiguration(filter)
            }

            // App data is gathered on the io scheduler into one list and delivered on the main
            // thread, where ConfigLoadConsumer also receives the filter and the active
            // configurations read above.
            provider.loadAppData()
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConfigLoadConsumer(this@AppLockRepository, context, filter, configurations))
        }
    }

    fun updateItem(context: Context, appLockItemViewState: AppItemViewState) {
        ViewUtils.execute {
            val db = DatabaseHelper(context)
            val filter = db.getConfiguration(1)

            if (filter == null) return@execute

            // The package is removed from configuration 1 and saved first, so the isPackageLocked
            // check below reads the updated database.
            filter.removePackage(appLockItemViewState.appData.packageName)
            db.updateConfiguration(filter)

            // Falls back to an empty list when nothing has been published yet; the loop then does
            // nothing and an empty state is posted.
            val list = itemsState.value?.appDataList ?: ArrayList()

            for (item in list) {
                if (item !is HeaderViewState && item is AppItemViewState) {
                    if (TextUtils.equals(item.appData.packageName, appLockItemViewState.appData.packageName) &&
                        !db.isPackageLocked(item.appData.packageName)
                    ) {
                        // The flag is cleared only if the database no longer reports the package
                        // as locked after the removal.
                        item.isLocked = false
                    }
                }
            }

            itemsState.postValue(LockListViewState(list, false))

            // Same filtering as publishLockedItems, built from items rather than the displayed
            // list edited above.
            val currentLockedItems: MutableList<LockItemViewState> = ArrayList()
            for (item in items) {
                if (item is AppItemViewState && item.isLocked) {
                    currentLockedItems.add(item)
                }
            }
            lockedItems.postValue(currentLockedItems)
        }
    }

    companion object {
        @JvmField
        var instance: AppLockRepository? = null

        @JvmStatic
        fun countEnabled(repository: AppLockRepository): Int {
            var count = 0
            for (item in repository.items) {
                if (item is AppItemViewState && item.isLocked) {
                    count++
                }
            }
            return count
        }
    }
}
