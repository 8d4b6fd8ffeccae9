/*
 * Displays a mixed list of section headers, app rows and native ad rows, all held in
 * mItemViewStateList. getItemViewType maps each item's state class to a code (header 0, app 1, ad
 * 2), onCreateViewHolder builds the holder for that code, and onBindViewHolder casts the item at
 * the position back to the state class that holder expects. The list is never filled here:
 * DiffResultConsumer and ItemListUpdateConsumer replace its contents and then notify this adapter.
 * searchQuery, isSelectionEnabled and isHeaderVisible are read on every app row bind, so changing
 * them shows up only when rows are rebound.
 */
package app.lock.list.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evtanix.applock.R;

import app.callback.ItemActionListener;

import app.util.ViewUtils;

import app.ads.interstitial.NativeAdLoader;
import app.lock.list.holder.AppLockViewHolder;
import app.lock.list.holder.HeaderViewHolder;
import app.lock.state.AdsViewState;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AppLockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to AppLockViewHolder.create when an app row holder is built, so holders created
     * before this field is assigned keep whatever value it had then.
     */
    public ItemActionListener adConfig;
    public boolean isSelectionEnabled;

    /**
     * Final, so its contents are replaced in place rather than swapped; positions from
     * RecyclerView index straight into it.
     */
    public final List<LockItemViewState> mItemViewStateList;
    /**
     * Starts empty and is passed unchanged to every app row bind.
     */
    public String searchQuery;
    public boolean isHeaderVisible;

    /**
     * Wraps the item_ads layout; the view with id ad_view must be a NativeAdView, otherwise the
     * cast throws ClassCastException.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(AppLockAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.ad_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ad_view)");
            this.adView = (NativeAdView) findViewById;
        }
    }

    public AppLockAdapter() {
        ArrayList arrayList = new ArrayList();
        this.mItemViewStateList = arrayList;
        this.searchQuery = "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored instead of
        // failing in List.get.
        if (i < 0) {
            return;
        }
        if (viewHolder instanceof AppLockViewHolder) {
            AppLockViewHolder appLockViewHolder = (AppLockViewHolder) viewHolder;
            Object obj = this.mItemViewStateList.get(i);
            // Passes the item count as well as the position, and false for the two flags that
            // AppLockAdsAdapter sets to true.
            appLockViewHolder.bind((AppItemViewState) obj, this.searchQuery, i, getItemCount(), this.isSelectionEnabled, false, false, this.isHeaderVisible);
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            Object obj2 = this.mItemViewStateList.get(i);
            HeaderViewState headerViewState = (HeaderViewState) obj2;
            Intrinsics.checkNotNullParameter(headerViewState, "headerViewState");
            ((TextView) headerViewHolder.headerView.findViewById(R.id.textViewHeader)).setText(headerViewState.headerTextResource);
        } else if (viewHolder instanceof AdViewHolder) {
            Object obj3 = this.mItemViewStateList.get(i);
            NativeAd unifiedNativeAd = ((AdsViewState) obj3).unifiedNativeAd;
            if (unifiedNativeAd != null) {
                NativeAdLoader.bindAdView(unifiedNativeAd, ((AdViewHolder) viewHolder).adView);
                View view = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                ViewUtils.show(view);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the ad
                // content.
                viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return;
            }
            // No ad loaded: collapse the row
            View view2 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            ViewUtils.hide(view2);
            // A 0 by 0 size keeps the row at its position but takes no space in the list.
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Override
    public int getItemCount() {
        return this.mItemViewStateList.size();
    }

    @Override
    public int getItemViewType(int i) {
        // These codes must match the branches in onCreateViewHolder; any other LockItemViewState
        // subclass throws here.
        LockItemViewState item = this.mItemViewStateList.get(i);
        if (item instanceof HeaderViewState) {
            return 0;
        }
        if (item instanceof AppItemViewState) {
            return 1;
        }
        if (item instanceof AdsViewState) {
            return 2;
        }
        throw new IllegalArgumentException("No type found");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 0) {
            viewHolder = HeaderViewHolder.create(viewGroup);
        } else if (i == 1) {
            AppLockViewHolder.Companion companion = AppLockViewHolder.Companion;
            viewHolder = AppLockViewHolder.create(viewGroup, this.adConfig);
        } else if (i == 2) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            viewHolder = new AdViewHolder(inflate);
        } else {
            // Reached only for a code other than 0, 1 or 2, which getItemViewType never returns.
            throw new IllegalStateException("No type found");
        }
        return viewHolder;
    }
}
