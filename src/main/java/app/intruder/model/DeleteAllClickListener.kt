/*
 * Handles the confirm button of the delete dialog. With a selected photo it removes just that
 * file; otherwise it clears every intruder record and image. The single-photo path updates the
 * view model through removePhoto. The wipe path empties the intruder table, the intruders folder
 * and the current view state, then reposts that state so observers redraw.
 */
package app.intruder.model

import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.view.View
import com.evtanix.applock.AppLockerApplication
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity
import java.io.File

class DeleteAllClickListener(private val activity: IntrudersPhotosActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.deleteDialog?.dismiss()

        val item = activity.selectedItem
        val viewModel = activity.getViewModel()

        if (item != null) {
            val path = item.path
            // delete() returns false rather than throwing when the file is missing or cannot be
            // removed.
            val isDeleted = File(path).delete()

            // Rescanning the path lets the media store notice the file is gone, and it runs even
            // when the delete failed.
            MediaScannerConnection.scanFile(
                activity,
                arrayOf(path), null,
                EmptyScanCompletedListener.INSTANCE
            )

            // The list changes only when the file really went away, so a failed delete leaves the
            // photo shown.
            if (isDeleted)
                activity.getViewModel().removePhoto(item.path)

            activity.selectedItem = null
        } else {
            // No photo selected: wipe the whole intruder history
            val dbHelper = viewModel.appLockHelper

            try {
                val db = dbHelper.writableDatabase
                db.delete("intruder", null, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // On API 30 and up the folder sits under the app-specific external files directory.
            val folderPath: String = if (Build.VERSION.SDK_INT >= 30) {
                AppLockerApplication.getInstance().getExternalFilesDir(null).toString() + "/HN/applock/intruders"
            } else {
                Environment.getExternalStorageDirectory().toString() + "/HN/applock/intruders"
            }

            val externalFile = File(folderPath)

            if (!externalFile.exists())
                externalFile.mkdirs()

            if (externalFile.isDirectory) {
                val children = externalFile.list()

                if (children != null) {
                    for (s in children)
                        File(externalFile, s).delete()
                }
            }

            // The same state object is emptied and handed back to viewModel.viewStateLiveData.
            val state: IntrudersViewState = viewModel.viewStateLiveData.value as IntrudersViewState
            state.intruderPackages.clear()
            state.photoItems.clear()
            viewModel.viewStateLiveData.postValue(state)
        }
    }
}
