package app.util

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.concurrent.BackgroundExecutor
import app.concurrent.BlockCallable
import app.model.ThemeModel
import com.andrognito.patternlockview.PatternLockView

/** Shows the view (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Hides the view so that it takes no space (GONE). */
fun View.hide() {
    visibility = View.GONE
}

/** Shared helpers of the screens. */
object ViewUtils {

    /** Runs the block on the background executor. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        BackgroundExecutor.EXECUTOR.submit(BlockCallable(block))
    }

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    /** Hides the view but keeps its space (INVISIBLE). */
    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Makes a possibly missing dialog's window 90% of the activity's width, with the height it wraps. */
    @JvmStatic
    fun setupDialog(activity: Activity, dialog: Dialog?) {
        val window = dialog?.window ?: return
        val displayRectangle = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(displayRectangle)
        window.setLayout((displayRectangle.width() * 0.9f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /** Gives the list a vertical layout when its screen set none, and a fixed size. */
    @JvmStatic
    fun setupRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        recyclerView.setHasFixedSize(true)
    }

    /** Ads are requested in every build; the ad stand-in in stubs/ never fills them. */
    @JvmStatic
    fun canShowAds(): Boolean = true

    /** An ad container stays hidden until an ad is put into it. */
    @JvmStatic
    fun prepareContainer(container: FrameLayout) = container.hide()

    @JvmStatic
    fun showContainer(container: FrameLayout) = container.show()

    /** The ids of the drawn dots in the order drawn (0 top left to 8 bottom right), as patterns are stored. */
    @JvmStatic
    fun toPatternDots(dots: List<PatternLockView.Dot>): List<Int> = dots.map { it.id }

    /** A pattern theme's dots (one pair, one image per dot position, or downloaded files) and line colour on the view. */
    @JvmStatic
    fun showPatternTheme(view: PatternLockView, theme: ThemeModel) {
        val resources = view.resources
        if (theme.selectedResIdList.size == 9 && theme.unselectedResIdList.size == 9) {
            view.setBitmapsSelected(theme.selectedResIdList.map { BitmapFactory.decodeResource(resources, it) })
            view.setBitmapsUnSelected(theme.unselectedResIdList.map { BitmapFactory.decodeResource(resources, it) })
        } else if (theme.selectedResId != 0 && theme.unselectedResId != 0) {
            view.setBitmapSelected(BitmapFactory.decodeResource(resources, theme.selectedResId))
            view.setBitmapUnSelected(BitmapFactory.decodeResource(resources, theme.unselectedResId))
        } else if (theme.selectedDownload.isNotEmpty() && theme.unselectedDownload.isNotEmpty()) {
            view.setBitmapSelected(BitmapFactory.decodeFile(theme.selectedDownload))
            view.setBitmapUnSelected(BitmapFactory.decodeFile(theme.unselectedDownload))
        }
        if (theme.lineColorResId != 0) {
            view.setNormalStateColor(ContextCompat.getColor(view.context, theme.lineColorResId))
        } else if (!theme.lineColor.isNullOrEmpty()) {
            // A downloaded theme keeps its path colour as text.
            view.setNormalStateColor(Color.parseColor(theme.lineColor))
        }
    }

    @JvmStatic
    fun showMessage(activity: Activity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
