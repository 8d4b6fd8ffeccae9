/*
 * Shows the same header, app and native ad rows as AppLockAdapter, with the same type codes
 * (header 0, app 1, ad 2) and holders, but keeps its rows in the public items list. The one
 * behavioural difference is that app rows are bound with true for the two flags that
 * AppLockAdapter passes as false. The diff classes in this package work on AppLockAdapter's list
 * only, so whoever fills items must also send the change notifications.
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

public final class AppLockAdsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Given to each app row holder when it is created, so it should be assigned before the list is
     * first shown.
     */
    public ItemActionListener adConfig;
    public boolean isSelectionEnabled;

    /**
     * Final and filled from outside; each position RecyclerView asks for is looked up here.
     */
    public final List<LockItemViewState> items;
    public String searchQuery;
    public boolean isHeaderVisible;

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(AppLockAdsAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.ad_view);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ad_view)");
            this.adView = (NativeAdView) findViewById;
        }
    }

    public AppLockAdsAdapter() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.searchQuery = "";
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Skips negative positions such as NO_POSITION (-1).
        if (i < 0) {
            return;
        }
        if (viewHolder instanceof AppLockViewHolder) {
            AppLockViewHolder appLockViewHolder = (AppLockViewHolder) viewHolder;
            Object obj = this.items.get(i);
            // The two true flags are what set these app rows apart from AppLockAdapter's.
            appLockViewHolder.bind((AppItemViewState) obj, this.searchQuery, i, getItemCount(), this.isSelectionEnabled, true, true, this.isHeaderVisible);
        } else if (viewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
            Object obj2 = this.items.get(i);
            HeaderViewState headerViewState = (HeaderViewState) obj2;
            Intrinsics.checkNotNullParameter(headerViewState, "headerViewState");
            ((TextView) headerViewHolder.headerView.findViewById(R.id.textViewHeader)).setText(headerViewState.headerTextResource);
        } else if (viewHolder instanceof AdViewHolder) {
            Object obj3 = this.items.get(i);
            // A null ad means the row is collapsed below; both paths set size and visibility
            // because holders are reused.
            NativeAd unifiedNativeAd = ((AdsViewState) obj3).unifiedNativeAd;
            if (unifiedNativeAd != null) {
                NativeAdLoader.bindAdView(unifiedNativeAd, ((AdViewHolder) viewHolder).adView);
                View view = viewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
                ViewUtils.show(view);
                // MATCH_PARENT width (-1), WRAP_CONTENT height (-2).
                viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return;
            }
            // No ad loaded: collapse the row
            View view2 = viewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "holder.itemView");
            ViewUtils.hide(view2);
            // Zero size hides the row without removing it from items.
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Unknown state classes throw, so every entry in items must be one of the three handled
        // types.
        LockItemViewState item = this.items.get(i);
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
            // Not attached here; RecyclerView adds the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            viewHolder = new AdViewHolder(inflate);
        } else {
            throw new IllegalStateException("No type found");
        }
        return viewHolder;
    }
}
