/*
 * Backs a RecyclerView whose rows are section headers, lockable apps and native ad slots, each
 * mapped to its own view type and holder. An app row shows its name with the search match colored,
 * a lock toggle, an icon loaded through Glide, and a background picked by position. New lists
 * arrive through update. It passes this adapter and the new list to DiffCalculator on an io
 * thread, then to DiffResultApplier, or ItemListErrorHandler on failure, on the main thread. items
 * is the list that every bind and count reads.
 */
package app.lock.list.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lock.list.viewholder.AppLockItemClickListener
import app.lock.list.viewholder.AppLockViewHolder
import app.lock.state.AdsViewState
import app.lock.state.AppItemViewState
import app.lock.state.HeaderViewState
import app.lock.state.LockItemViewState
import app.lock.ui.locked.holder.HeaderViewHolder
import app.ads.interstitial.NativeAdLoader
import app.text.TextNormalizer
import app.util.hide
import app.util.show
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.evtanix.applock.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class AppLockListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to each app holder when it is created, so assigning a new value later does not reach
     * holders that already exist.
     */
    var itemClickListener: ((Int, AppItemViewState) -> Unit)? = null
    /**
     * Read only while binding, so changing it does not repaint rows already on screen until they
     * are bound again.
     */
    var searchQuery = ""
    /**
     * Read by position in every callback, so its size and order must match what the RecyclerView
     * was last told.
     */
    val items = mutableListOf<LockItemViewState>()

    override fun getItemViewType(position: Int): Int {
        // Any other LockItemViewState subtype throws, so a new row kind needs its own constant
        // here and a holder in onCreateViewHolder.
        return when (items[position]) {
            is HeaderViewState -> VIEW_TYPE_HEADER
            is AppItemViewState -> VIEW_TYPE_APP
            is AdsViewState -> VIEW_TYPE_ADS
            else -> throw IllegalArgumentException("No type found")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderViewHolder.create(parent)
            VIEW_TYPE_APP -> AppLockViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_app_lock_list_detail_configuration, parent, false),
                itemClickListener
            )
            VIEW_TYPE_ADS -> AdViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
            )
            else -> throw IllegalStateException("No type found")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0) return

        when (holder) {
            is AppLockViewHolder -> {
                // The cast holds because an AppLockViewHolder is only created for positions whose
                // item is an AppItemViewState.
                val data = items[position] as AppItemViewState
                val itemCount = itemCount
                val searchData = searchQuery
                val tvName = holder.view.findViewById<TextView>(R.id.tvName)
                val appName = data.appData.appName
                // An empty name is set as it is, so a recycled row drops the previous app's name.
                if (tvName != null && !TextUtils.isEmpty(appName)) {
                    if (!TextUtils.isEmpty(searchData)) {
                        // Highlight the part of the name that matches the search text
                        val spannable = SpannableString(appName)
                        // Name and query are lowercased with the same locale and passed through
                        // TextNormalizer alike, so the match ignores case.
                        val normalizedName = TextNormalizer.normalize(appName.toLowerCase(Locale.getDefault()))
                        val matchIndex = normalizedName.indexOf(
                            TextNormalizer.normalize(searchData.toLowerCase(Locale.getDefault()))
                        )
                        if (matchIndex != -1) {
                            // The span runs from the match for the query's raw length. For
                            // example, the name Google Maps with the query map matches at index 7,
                            // so characters 7 to 10, Map, are colored.
                            spannable.setSpan(
                                ForegroundColorSpan(AppLockViewHolder.DELETE_BACKGROUND_COLOR),
                                matchIndex,
                                searchData.length + matchIndex,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvName.text = spannable
                        } else {
                            tvName.text = appName
                        }
                    } else {
                        tvName.text = appName
                    }
                } else {
                    tvName?.text = appName
                }
                // A new listener is built on every bind so it carries this row's current position
                // and data, not those of a recycled row.
                holder.view.findViewById<ImageView>(R.id.imageSelected)
                    .setOnClickListener(AppLockItemClickListener(holder, position, data))
                // The toggle's selected state mirrors isLocked.
                holder.view.findViewById<ImageView>(R.id.imageSelected).isSelected = data.isLocked
                Glide.with(holder.view.context).load(data.appData.icon)
                    .into(holder.view.findViewById<ImageView>(R.id.imageViewAppIcon))

                val backgroundRes: Int
                // With a single row, position 0 matches first, so that row gets the top background
                // and keeps its line.
                when (position) {
                    0 -> {
                        holder.view.findViewById<View>(R.id.viewLine).show()
                        backgroundRes = R.drawable.background_item_app_configuration_top
                    }
                    // itemCount includes headers and ads, so this branch fires for the adapter's
                    // last row, not necessarily the last app.
                    itemCount - 1 -> {
                        holder.view.findViewById<View>(R.id.viewLine).hide()
                        backgroundRes = R.drawable.background_item_app_configuration_bottom
                    }
                    else -> {
                        holder.view.findViewById<View>(R.id.viewLine).show()
                        backgroundRes = android.R.color.white
                    }
                }
                holder.view.findViewById<RelativeLayout>(R.id.cvRoot).setBackgroundResource(backgroundRes)
            }
            is HeaderViewHolder -> holder.bind(items[position] as HeaderViewState)
            is AdViewHolder -> {
                val adsViewState = (items[position] as AdsViewState)
                when {
                    adsViewState.unifiedNativeAd != null -> {
                        // The elvis return re-reads the property, which the compiler cannot smart
                        // cast from the null check above.
                        NativeAdLoader.bindAdView(adsViewState.unifiedNativeAd ?: return, holder.nativeAdView)
                        holder.itemView.show()

                        // The full-width size is set again because a recycled holder may still
                        // carry the 0x0 params given to an empty slot.
                        holder.itemView.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT
                        )
                    }
                    else -> {
                        holder.itemView.hide()
                        // A 0x0 layout, on top of hiding the view, leaves no gap where an ad slot
                        // has no ad.
                        holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows the new rows: the diff with the rows shown is computed off the main thread, then applied. */
    fun update(itemViewStateList: List<LockItemViewState>) {
        // The diff is computed against the current items before DiffResultApplier runs, so items
        // must not be swapped in between.
        Single.create(DiffCalculator(this, itemViewStateList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DiffResultApplier(this, itemViewStateList), ItemListErrorHandler(this, itemViewStateList))
    }

    inner class AdViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val nativeAdView: NativeAdView = v.findViewById(R.id.ad_view)
    }

    companion object {
        /**
         * These values only link getItemViewType to onCreateViewHolder, so they just have to
         * differ.
         */
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_APP = 1
        private const val VIEW_TYPE_ADS = 2
    }

}
