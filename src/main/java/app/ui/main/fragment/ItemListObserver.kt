/*
 * Reacts to each new lock-list view state by switching between the empty message and the list,
 * then refreshing the fragment's adapter and possibly requesting a native ad. A list that is
 * empty, or holds only the ad item, shows the empty text and stops there. Otherwise item selection
 * is enabled only when the device admin receiver is active and PermissionChecker passes. Items are
 * diffed on an IO thread and applied on the main thread when the state is enabled, or swapped in
 * wholesale when it is not. When ads are allowed and none are pending, one native ad is requested,
 * and the loader is stored on the fragment.
 */
package app.ui.main.fragment

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.evtanix.applock.R
import com.evtanix.applock.ui.activity.main.settings.AdminReceiver
import app.lock.list.adapter2.DiffCalculator
import app.lock.list.adapter2.DiffResultConsumer
import app.lock.list.adapter2.ItemListUpdateConsumer
import app.lock.state.AdsViewState
import app.lock.state.LockListViewState
import app.ui.main.listener.MainViewContract
import app.permission.PermissionChecker
import app.util.ViewUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ItemListObserver(val fragment: AppLockListFragment) : Observer<LockListViewState> {

    override fun onChanged(lockListViewState: LockListViewState) {
        val mainViewContract: MainViewContract? = fragment.host
        // The host refresh runs before the empty check, so it happens for every state, empty ones
        // included.
        mainViewContract?.refreshAdapter()
        val appDataList = lockListViewState.appDataList
        val textEmpty = fragment.view?.findViewById<View>(R.id.textEmpty)
        val recyclerViewFull = fragment.view?.findViewById<View>(R.id.recyclerViewFull)
        // A list holding only the ad item counts as empty
        if (appDataList.isEmpty() || (appDataList.size == 1 && appDataList[0] is AdsViewState)) {
            // Both views must exist at this point; if the fragment has no view, the non-null
            // assertions throw.
            ViewUtils.show(textEmpty!!)
            ViewUtils.hide(recyclerViewFull!!)
            return
        }
        ViewUtils.hide(textEmpty!!)
        ViewUtils.show(recyclerViewFull!!)
        val adapter = fragment.adapter
        val context = fragment.requireContext()
        val systemService = context.getSystemService(Context.DEVICE_POLICY_SERVICE)
        adapter.isSelectionEnabled = (systemService as DevicePolicyManager)
                .isAdminActive(ComponentName(context, AdminReceiver::class.java)) && PermissionChecker.hasPermission(context)
        if (lockListViewState.isEnabled) {
            // The diff runs on Schedulers.io() and its result is delivered on the main thread.
            // DiffResultConsumer takes the success result, and ItemListUpdateConsumer is passed as
            // the error callback.
            val calculator = DiffCalculator(adapter, appDataList)
            Single.create(calculator)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DiffResultConsumer(adapter, appDataList), ItemListUpdateConsumer(adapter, appDataList))
        } else {
            // Clearing before addAll makes the adapter hold exactly the new list, with no stale
            // items left behind.
            adapter.mItemViewStateList.clear()
            adapter.mItemViewStateList.addAll(appDataList)
            adapter.notifyDataSetChanged()
        }
        if (!ViewUtils.canShowAds()) {
            return
        }
        try {
            // An ad is requested only while no ads are pending, so repeated state emissions do not
            // pile up load requests.
            if (fragment.pendingAds.isEmpty()) {
                val context2 = fragment.requireContext()
                val nativeId = fragment.getString(R.string.native_id)
                val adLoader = AdLoader.Builder(context2, nativeId)
                    .forNativeAd(AdLoadedCallback(fragment))
                    .withAdListener(AdLoadListener(fragment))
                    .build()
                fragment.adLoader = adLoader
                // Only one native ad is asked for per load.
                adLoader.loadAds(AdRequest.Builder().build(), 1)
            }
        } catch (e: Exception) {
            // Any failure while building or starting the loader is printed and swallowed, so the
            // list update above still stands.
            e.printStackTrace()
        }
    }

}
