package app.ui.main.fragment

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.os.RemoteException
import android.view.View
import c.p.s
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
import d.g.b.b.a.d_2
import d.g.b.b.a.x.b.g1
import d.g.b.b.d.k_2
import d.g.b.b.g.a.bp
import d.g.b.b.g.a.br
import d.g.b.b.g.a.c50
import d.g.b.b.g.a.dq
import d.g.b.b.g.a.j80
import d.g.b.b.g.a.jp
import d.g.b.b.g.a.jt
import d.g.b.b.g.a.kq
import d.g.b.b.g.a.kt
import d.g.b.b.g.a.vs
import d.g.b.b.g.a.ws

class ItemListObserver(val fragment: AppLockListFragment) : s<LockListViewState> {

    override fun a(lockListViewState: LockListViewState) {
        val mainViewContract: MainViewContract? = fragment.mainViewContract
        // This runs before the empty check, so it also happens for empty lists.
        mainViewContract?.refreshAdapter()
        val appDataList = lockListViewState.appDataList
        val textEmpty = fragment.view?.findViewById<View>(R.id.textEmpty)
        val recyclerViewFull = fragment.view?.findViewById<View>(R.id.recyclerViewFull)
        // A list holding only the ad item counts as empty
        if (appDataList.isEmpty() || (appDataList.size == 1 && appDataList[0] is AdsViewState)) {
            // The !! throws if the fragment currently has no view.
            ViewUtils.show(textEmpty!!)
            ViewUtils.hide(recyclerViewFull!!)
            return
        }
        ViewUtils.hide(textEmpty!!)
        ViewUtils.show(recyclerViewFull!!)
        val adapter = fragment.adapter
        val context = fragment.requireContext()
        val systemService = context.getSystemService("device_policy")
        // Selection needs both an active device admin and PermissionChecker's grant. If either is
        // missing, it is turned off.
        adapter.isSelectionEnabled = (systemService as DevicePolicyManager)
                .isAdminActive(ComponentName(context, AdminReceiver::class.java)) && PermissionChecker.isGranted(context)
        if (lockListViewState.isEnabled) {
            // The enabled path hands the list to DiffCalculator and the two consumers instead of
            // touching items here.
            val calculator = DiffCalculator(adapter, appDataList)
            val source = g.a.v.e.e.a(calculator)
            val scheduler = g.a.w.a.c
            source.e(scheduler)
                .a(g.a.r.a.a.a())
                .b(DiffResultConsumer(adapter, appDataList), ItemListUpdateConsumer(adapter, appDataList))
        } else {
            // The disabled path replaces the whole list and redraws everything at once.
            adapter.items.clear()
            adapter.items.addAll(appDataList)
            adapter.notifyDataSetChanged()
        }
        // The list is already updated at this point, so skipping ads leaves it shown.
        if (!ViewUtils.canShowAds()) {
            return
        }
        try {
            // A new loader is built only when no ads are pending. Otherwise this step is skipped.
            if (fragment.pendingAds.isEmpty()) {
                val context2 = fragment.requireContext()
                val nativeId = fragment.getString(R.string.native_id)
                k_2.f(context2, "context cannot be null")
                val clientFactory = kq.a.c
                val adapterCreator = c50()
                val newAdLoader = dq(clientFactory, context2, nativeId, adapterCreator).d(context2, false) as br
                val adLoadedCallback = AdLoadedCallback(fragment)
                // A listener that fails to attach is logged and loading continues.
                try {
                    newAdLoader.F0(j80(adLoadedCallback))
                } catch (e2: RemoteException) {
                    g1.j("Failed to add google native ad listener", e2)
                }
                val adLoadListener = AdLoadListener(fragment)
                try {
                    newAdLoader.n3(bp(adLoadListener))
                } catch (e3: RemoteException) {
                    g1.j("Failed to set AdListener.", e3)
                }
                // If building fails, a loader around a stub is stored instead, so adLoader is
                // still set on this path.
                val adLoader: d_2 = try {
                    d_2(context2, newAdLoader.b(), jp.a)
                } catch (e4: RemoteException) {
                    g1.g("Failed to build AdLoader.", e4)
                    val stubLoader = kt()
                    d_2(context2, jt(stubLoader), jp.a)
                }
                fragment.adLoader = adLoader
                val requestBuilder = vs()
                requestBuilder.d.add("YOUR_TEST_DEVICE_ID")
                val request = ws(requestBuilder)
                try {
                    adLoader.c.c4(adLoader.a.a(adLoader.b, request), 1)
                } catch (e5: RemoteException) {
                    g1.g("Failed to load ads.", e5)
                }
            }
        } catch (e: Exception) {
            // Any other failure while setting up ads is only logged and leaves the list as shown.
            e.printStackTrace()
        }
    }

}
