/*
 * Receives a list of files from an Rx stream, sorts it with FileDateComparator and uses only the
 * first file. It looks up the intruder photo records in the presenter's database whose stored path
 * equals that file's absolute path. For each match, it posts to intruderEvent a view state
 * labelled with the record's date, named with its time and tagged with its package name.
 */
package app.ui.main.listener

import app.intruder.model.IntrudersPhotoItemViewState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import io.reactivex.functions.Consumer

class BackupFileConsumer(val presenter: MainViewModel) : Consumer<Any> {

    override fun accept(files: Any) {
        // The unchecked cast sits outside the try, so input that is not a list throws here.
        val fileList = files as List<File>
        val sortedFiles = fileList.sortedWith(FileDateComparator<File>())
        if (sortedFiles.isNotEmpty()) {
            val file = sortedFiles[0]
            try {
                val dao = presenter.database
                val backups = dao.getIntruderPhotos()
                val nameDate = "yyyy/MM/dd"
                val nameTime = "HH:mm:ss"
                for (backup in backups) {
                    if (file.absolutePath == backup.path) {
                        val dateFormat = SimpleDateFormat(nameDate, Locale.getDefault())
                        val timeFormat = SimpleDateFormat(nameTime, Locale.getDefault())
                        val calendar = Calendar.getInstance()
                        // The record time is read as epoch milliseconds and formatted in the
                        // default locale and time zone.
                        calendar.setTimeInMillis(backup.time.toLong())
                        val dateStr = dateFormat.format(calendar.time)
                        val timeStr = timeFormat.format(calendar.time)
                        val fileStore = IntrudersPhotoItemViewState(file).apply {
                            label = dateStr
                            name = timeStr
                        }
                        fileStore.tag = backup.packageName
                        // postValue hands the state to LiveData observers on the main thread, and
                        // every matching record posts separately.
                        presenter.intruderEvent.postValue(fileStore)
                    }
                }
            } catch (th: Exception) {
                th.printStackTrace()
            }
        }
    }
}
