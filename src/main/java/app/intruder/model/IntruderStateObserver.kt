/*
 * Redraws the intruder photo screen whenever the view state changes. It copies the state's photos
 * into the activity's list, refreshes the adapter, then fills each item's label with a date and
 * its name with a time. These come first from the capture millis in the file name and are then
 * replaced by the stored time of an intruder record with the same path, which also supplies the
 * item's index, tag and extra. Last, the delete-all menu item and the empty placeholder are
 * toggled by whether any photos remain.
 */
package app.intruder.model

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.evtanix.applock.R
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity
import com.google.android.material.appbar.MaterialToolbar
import android.widget.LinearLayout
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class IntruderStateObserver(private val activity: IntrudersPhotosActivity) : Observer<IntrudersViewState> {

    override fun onChanged(viewState: IntrudersViewState) {
        activity.photoItems.clear()
        activity.photoItems.addAll(viewState.photoItems)
        activity.mIntruderAdapter.notifyDataSetChanged()
        val state: IntrudersViewState = activity.getViewModel().viewStateLiveData.value as IntrudersViewState

        for (item in state.photoItems) {
            // A parse failure for one item is caught below, so it stops the labeling of that item
            // only and the loop moves on.
            try {
                val name = File(item.path).name

                // File names carry the capture time in milliseconds after the IMG_ prefix
                if (name.startsWith(".IMG_") && name.contains(".jpeg")) {
                    // Example: for .IMG_1234(1).jpeg, startIndex is 5 and dateTime starts as
                    // 1234(1); the loop below cuts it at the bracket to 1234, which becomes the
                    // calendar millis.
                    val startIndex = name.indexOf(".IMG_") + 5
                    var dateTime = name.substring(startIndex, name.indexOf(".jpeg"))
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    val calendar = Calendar.getInstance()

                    while (dateTime.contains("(") || dateTime.contains(")"))
                        dateTime = name.substring(startIndex, name.indexOf("("))

                    calendar.timeInMillis = java.lang.Long.valueOf(dateTime).toLong()
                    item.setLabel(dateFormat.format(calendar.time))
                    item.setName(timeFormat.format(calendar.time))
                }

                // Names without the leading dot go through the same parsing with a four-character
                // prefix.
                if (name.startsWith("IMG_") && name.contains(".jpeg")) {
                    val startIndex = name.indexOf("IMG_") + 4
                    var dateTime = name.substring(startIndex, name.indexOf(".jpeg"))
                    val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    val calendar = Calendar.getInstance()

                    while (dateTime.contains("(") || dateTime.contains(")"))
                        dateTime = name.substring(startIndex, name.indexOf("("))

                    calendar.timeInMillis = java.lang.Long.valueOf(dateTime).toLong()
                    item.setLabel(dateFormat.format(calendar.time))
                    item.setName(timeFormat.format(calendar.time))
                }

                // A record's stored time wins over the name-derived one because it is applied
                // afterwards; if several records share the path, the last one sets the values.
                for (pack in state.intruderPackages) {
                    if (TextUtils.equals(item.path, pack.path)) {
                        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = pack.time.toLong()

                        item.index = pack.id
                        item.setLabel(dateFormat.format(calendar.time))
                        item.setName(timeFormat.format(calendar.time))
                        item.tag = pack.packageName
                        item.extra = pack.time
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val deleteItem =
            activity.findViewById<MaterialToolbar>(R.id.toolbar).menu.findItem(R.id.delete_all)

        // findItem can return null, in which case the visibility is left alone.
        deleteItem?.isVisible = viewState.photoItems.isNotEmpty()
        // INVISIBLE keeps the placeholder's layout space while it is hidden.
        activity.findViewById<LinearLayout>(R.id.llEmpty).visibility = if (viewState.photoItems.isEmpty())
            View.VISIBLE else View.INVISIBLE
    }
}
