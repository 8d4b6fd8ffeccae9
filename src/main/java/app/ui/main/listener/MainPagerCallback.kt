/*
 * Handles the result of a runtime permission request made from the main activity. Either outcome
 * clears the activity's prompt-shown flag. On grant, the personal tab's counts are reloaded.
 */
package app.ui.main.listener

import androidx.viewpager.widget.ViewPager
import com.evtanix.applock.R
import com.evtanix.applock.ui.activity.main.MainActivity
import app.vault.tabs.PersonalFragment
import com.gun0912.tedpermission.PermissionListener

class MainPagerCallback(val activity: MainActivity) : PermissionListener {
    override fun onPermissionGranted() {
        this@MainPagerCallback.activity.permissionPromptShown = false
        val viewPager = this@MainPagerCallback.activity.findViewById<ViewPager>(R.id.viewPager)
        val adapter = viewPager.adapter
        // The personal tab sits at page 2
        val instantiateItem = adapter?.instantiateItem(viewPager, 2)
        val personalFragment = instantiateItem as PersonalFragment
        personalFragment.loadCounts(true, 0)
    }

    override fun onPermissionDenied(list: List<String>) {
        activity.permissionPromptShown = false
    }
}
