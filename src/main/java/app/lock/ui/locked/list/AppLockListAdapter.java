/*
 * Renders one list of states as header, locked-app and native-ad rows. Each state class maps to
 * view type 0, 1 or 2, and each type maps to a holder. App rows show the app's name and icon, pass
 * clicks on the delete image to deleteListener, and get a background chosen by position. Ad rows
 * are shown only when their state carries an ad and otherwise collapse to zero size. Callers fill
 * items and send change notifications themselves.
 */
package app.lock.ui.locked.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.evtanix.applock.R;
import app.ads.interstitial.NativeAdLoader;
import app.lock.ui.locked.holder.AppLockClickListener;
import app.lock.ui.locked.holder.ConfigViewHolder;
import app.lock.ui.locked.holder.HeaderViewHolder;
import app.lock.state.AdsViewState;
import app.lock.state.AppItemViewState;
import app.lock.state.HeaderViewState;
import app.lock.state.LockItemViewState;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppLockListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by position only; this adapter never modifies the list, so callers must notify it after
     * changing the list.
     */
    public final List<LockItemViewState> items = new ArrayList<>();

    /**
     * Read when an app-row holder is created, so changing it later affects only holders created
     * afterwards.
     */
    public Function2<? super Integer, ? super AppItemViewState, Unit> deleteListener;

    /**
     * Looks up the NativeAdView by id once, so binding only has to fill it.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final NativeAdView adView;

        public AdViewHolder(View view) {
            super(view);
            View adViewRoot = view.findViewById(R.id.ad_view);
            this.adView = (NativeAdView) adViewRoot;
        }
    }

    /**
     * These numbers must match the cases in onCreateViewHolder. For example, an AdsViewState at
     * position 3 returns 2 and is given an AdViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        LockItemViewState item = this.items.get(position);
        if (item instanceof HeaderViewState) {
            return 0;
        }
        if (item instanceof AppItemViewState) {
            return 1;
        }
        if (item instanceof AdsViewState) {
            return 2;
        }
        // A state of any other class fails here instead of producing a row that cannot be bound.
        throw new IllegalArgumentException("No type found");
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Header and ad rows get no click function; only app rows receive deleteListener.
        if (viewType == 0) {
            return HeaderViewHolder.create(viewGroup);
        }
        if (viewType == 1) {
            Function2<? super Integer, ? super AppItemViewState, Unit> listener = this.deleteListener;
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app_lock_list_configuration, viewGroup, false);
            return new ConfigViewHolder(itemView, listener);
        } else if (viewType == 2) {
            View adItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ads, viewGroup, false);
            return new AdViewHolder(adItemView);
        } else {
            throw new IllegalStateException("No type found");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding does nothing for a negative position.
        if (position >= 0) {
            if (holder instanceof ConfigViewHolder) {
                ConfigViewHolder configViewHolder = (ConfigViewHolder) holder;
                // The cast relies on getItemViewType having mapped this position to an app row.
                AppItemViewState appItemViewState = (AppItemViewState) this.items.get(position);
                // itemCount counts every row, including headers and ads. The first-row and
                // last-row checks below therefore use list positions, not positions among the app
                // rows.
                int itemCount = getItemCount();
                ((TextView) configViewHolder.rootView.findViewById(R.id.tvName)).setText(appItemViewState.appData.appName);
                ((ImageView) configViewHolder.rootView.findViewById(R.id.imageDelete)).setOnClickListener(new AppLockClickListener(configViewHolder, position, appItemViewState));
                // Glide loads the icon into the row's image view, with the request tied to the
                // row's context.
                Glide.with(configViewHolder.rootView.getContext()).load(appItemViewState.appData.icon).into((ImageView) configViewHolder.rootView.findViewById(R.id.imageViewAppIcon));
                // The first, last and middle rows get different backgrounds; the divider is hidden on the last row
                if (position == 0) {
                    View viewLine = configViewHolder.rootView.findViewById(R.id.viewLine);
                    // A single row (itemCount 1) gets the full background and no divider.
                    // Otherwise position 0 is the top row and keeps its divider.
                    if (itemCount == 1) {
                        ViewUtils.hide(viewLine);
                        ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(R.drawable.background_item_app_configuration_full);
                        return;
                    }
                    ViewUtils.show(viewLine);
                    ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(R.drawable.background_item_app_configuration_top);
                } else if (position == 1) {
                    // Position 1 is tested before the last-row check. With itemCount 2 it is the
                    // bottom row; with more rows it is a middle row. For example, with 5 rows,
                    // positions 1 to 3 are middle rows and 4 is the bottom row.
                    if (itemCount == 2) {
                        View viewLine2 = configViewHolder.rootView.findViewById(R.id.viewLine);
                        ViewUtils.hide(viewLine2);
                        ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(R.drawable.background_item_app_configuration_bottom);
                        return;
                    }
                    // A middle row shows the divider and uses a fixed background resource id.
                    View viewLine3 = configViewHolder.rootView.findViewById(R.id.viewLine);
                    ViewUtils.show(viewLine3);
                    ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(17170443);
                } else if (position == itemCount - 1) {
                    // Reached only when itemCount is 3 or more: the bottom background is set and
                    // the divider is hidden.
                    View viewLine4 = configViewHolder.rootView.findViewById(R.id.viewLine);
                    ViewUtils.hide(viewLine4);
                    ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(R.drawable.background_item_app_configuration_bottom);
                } else {
                    // Any other position is a middle row with the same fixed background and a
                    // visible divider.
                    View viewLine5 = configViewHolder.rootView.findViewById(R.id.viewLine);
                    ViewUtils.show(viewLine5);
                    ((RelativeLayout) configViewHolder.rootView.findViewById(R.id.cvRoot)).setBackgroundResource(17170443);
                }
            } else if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).bind((HeaderViewState) this.items.get(position));
            } else if (holder instanceof AdViewHolder) {
                // An ad row is shown only when its state carries an ad. LayoutParams(-1, -2) are
                // MATCH_PARENT width and WRAP_CONTENT height.
                NativeAd nativeAd = ((AdsViewState) this.items.get(position)).unifiedNativeAd;
                if (nativeAd != null) {
                    NativeAd boundAd = nativeAd;
                    if (boundAd != null) {
                        // Binds the ad to the holder's NativeAdView, then restores the visibility
                        // and size that an earlier bind of this recycled holder may have
                        // collapsed.
                        NativeAdLoader.bindAdView(boundAd, ((AdViewHolder) holder).adView);
                        View view = holder.itemView;
                        ViewUtils.show(view);
                        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                        return;
                    }
                    return;
                }
                // Without an ad the row is hidden and given 0 by 0 params so it takes no space.
                // Visibility and size are set on every bind because holders are recycled.
                View view2 = holder.itemView;
                ViewUtils.hide(view2);
                holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }
}
