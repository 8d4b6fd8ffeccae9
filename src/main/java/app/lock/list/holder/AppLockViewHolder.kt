/*
 * Binds one app row of the lock list: `create` inflates the row layout, and `bind` fills it from
 * an `AppItemViewState` each time the RecyclerView reuses the holder. The app name is shown with
 * the search match tinted red, and the icon is loaded through Glide. The lock icon reflects both
 * the locked state and whether locking is enabled, while the background and separator depend on
 * the row's position and `mAppCount`. Lock and delete click listeners are rebuilt on every bind so
 * they carry the current position and state.
 */
package app.lock.list.holder

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.callback.ItemActionListener
import app.text.TextNormalizer
import app.lock.state.AppItemViewState
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.evtanix.applock.R
import java.util.Locale

class AppLockViewHolder(
    @JvmField val rootView: View,
    @JvmField val callback: ItemActionListener?
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Views are looked up by id on every call rather than cached in fields, so each bind reads the
     * current layout of the recycled row.
     */
    fun bind(
        appLockItemViewState: AppItemViewState,
        searchData: String,
        position: Int,
        mAppCount: Int,
        canToggleLock: Boolean,
        isEmptyMonitor: Boolean,
        isDragging: Boolean,
        isEnableLock: Boolean
    ) {
        val tvName = itemView.findViewById<TextView>(R.id.tvName)
        val appName = appLockItemViewState.appData.appName
        // With an empty app name `tvName` is left untouched, so the text stays whatever was set by
        // an earlier bind.
        if (tvName != null && !TextUtils.isEmpty(appName)) {
            if (!TextUtils.isEmpty(searchData)) {
                val builder = SpannableString(appName)
                // Both name and query are lowercased with the default locale and passed through
                // `TextNormalizer`, so the match ignores case; e.g. "Camera" and "CAM" become
                // "camera" and "cam", giving index 0.
                val appName1 = TextNormalizer.normalize(
                    appName.lowercase(Locale.getDefault())
                )

                val data = TextNormalizer.normalize(
                    searchData.lowercase(Locale.getDefault())
                )

                val indexTmp = appName1.indexOf(data, 0, false)

                if (indexTmp != -1) {
                    // The span starts at the match index and covers the raw query length, so for
                    // "Camera" and "cam" characters 0 to 3 of the original name turn red.
                    builder.setSpan(
                        ForegroundColorSpan(RED_COLOR),
                        indexTmp, searchData.length + indexTmp,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvName.text = builder
                } else tvName.text = appName
            } else {
                tvName.text = appName
            }
        }

        // New listeners replace the old ones on each bind so a click reports this bind's position
        // and state, not those of the row's previous item.
        itemView.findViewById<ImageView>(R.id.imageViewLock).setOnClickListener(
            LockToggleListener(canToggleLock, appLockItemViewState, this, position)
        )
        itemView.findViewById<ImageView>(R.id.imageDelete).setOnClickListener(
            ItemSelectListener(this, position, appLockItemViewState)
        )

        // Only the two listed package names show `tvMessage`; every other row hides it, which also
        // clears it when the view is recycled.
        if (TextUtils.equals(
                appLockItemViewState.appData.packageName,
                "com.android.settings"
            )
            || TextUtils.equals(
                appLockItemViewState.appData.packageName,
                "com.android.vending"
            )
        ) {
            val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
            ViewUtils.show(tvMessage)
        } else {
            val tvMessage = itemView.findViewById<TextView>(R.id.tvMessage)
            ViewUtils.hide(tvMessage)
        }

        Glide.with(itemView.context).load(appLockItemViewState.appData.icon)
            .into(itemView.findViewById<ImageView>(R.id.imageViewAppIcon))

        val context = itemView.context
        // Locked with locking enabled shows the active icon, locked with locking disabled shows
        // the grey one, and unlocked always shows the inactive icon.
        val icLock = if (appLockItemViewState.isLocked) {
            if (isEnableLock) R.drawable.ic_lock_active else R.drawable.ic_lock_grey_active
        } else {
            R.drawable.ic_lock_inactive
        }
        ContextCompat.getDrawable(context, icLock)?.let {
            itemView.findViewById<ImageView>(R.id.imageViewLock).setImageDrawable(it)
        }

        val viewLine = itemView.findViewById<View>(R.id.viewLine)
        val cvRoot = itemView.findViewById<LinearLayout>(R.id.cvRoot)

        // Sets the separator visibility and the row background together, so no branch below can
        // set one without the other.
        fun assign(isShowBottom: Boolean, resId: Int) {
            if (isShowBottom) ViewUtils.show(viewLine) else ViewUtils.hide(viewLine)
            cvRoot.setBackgroundResource(resId)
        }

        // Background and separator line depend on the row's place in the list
        when (position) {
            0 -> {
                // With `isEmptyMonitor` and a single app, row 0 is both first and last, so it gets
                // the full background and no separator.
                if (isEmptyMonitor && mAppCount == 1) {
                    assign(false, R.drawable.background_item_app_configuration_full)
                } else assign(true, R.drawable.background_item_app_configuration_top)
            }
            1 -> {
                when {
                    // When `isEmptyMonitor` is false, row 1 also takes the top background;
                    // otherwise it is a middle row, or the last one when `mAppCount` is 2.
                    !isEmptyMonitor -> assign(true, R.drawable.background_item_app_configuration_top)
                    mAppCount != 2 -> assign(true, android.R.color.white)
                    else -> assign(false, R.drawable.background_item_app_configuration_bottom)
                }
            }
            // Branches are matched in order, so this case only applies from position 2 on; with
            // `mAppCount` 5, position 4 gets the bottom background without a line, while positions
            // 2 and 3 fall through to white with a line.
            mAppCount - 1 -> {
                assign(false, R.drawable.background_item_app_configuration_bottom)
            }
            else -> assign(true, android.R.color.white)
        }

        val imageDelete = itemView.findViewById<ImageView>(R.id.imageDelete)
        when {
            // The delete icon shows only when not dragging, `isEmptyMonitor` is false and the item
            // has `hasRemove` set.
            isDragging || isEmptyMonitor || !appLockItemViewState.hasRemove -> ViewUtils.hide(
                imageDelete
            )
            else -> ViewUtils.show(imageDelete)
        }

    }

    companion object {

        /**
         * Opaque red in ARGB, parsed once for every holder.
         */
        val RED_COLOR = Color.parseColor("#FFF44336")

        @JvmStatic
        fun create(parent: ViewGroup, callback: ItemActionListener?): AppLockViewHolder {
            // `attachToRoot` is false because the RecyclerView attaches the row view itself.
            return AppLockViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_lock_list, parent, false),
                callback
            )
        }
    }

}
