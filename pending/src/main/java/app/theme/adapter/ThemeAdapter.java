package app.theme.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.midador.library.customview.CustomImageView;

import app.model.ThemeModel;

import d.e.a.b_2;
import d.e.a.h_2;
import d.e.a.i_2;
import d.e.a.m.k_2;
import d.e.a.r.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

/**
 * Starts with an empty list that grows only through addThemes, or empties through clear.
 */
public final class ThemeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ThemeSelectListener listener;
    public List<ThemeModel> themes;

    public interface ThemeSelectListener {
        void onThemeSelected(ThemeModel themeModel);
    }

    /**
     * A theme is marked duplicate when both its URLs are non-empty and equal to those of a theme
     * already held. Themes lacking either URL are never marked and are always added. Incoming
     * themes are not compared with each other, and the flag is set on the caller's objects. A
     * theme that already arrives with duplicate true is dropped as well.
     */
    public final void addThemes(List<ThemeModel> list) {
        List arrayList = new ArrayList();
        for (ThemeModel themeModel : list) {
            if (!TextUtils.isEmpty(themeModel.imageUrl) && !TextUtils.isEmpty(themeModel.thumbnailUrl)) {
                for (ThemeModel themeModel2 : themes) {
                    if (!TextUtils.isEmpty(themeModel2.imageUrl) && !TextUtils.isEmpty(themeModel2.thumbnailUrl) && TextUtils.equals(themeModel.imageUrl, themeModel2.imageUrl) && TextUtils.equals(themeModel.thumbnailUrl, themeModel2.thumbnailUrl)) {
                        themeModel.duplicate = true;
                    }
                }
            }
        }
        for (ThemeModel themeModel3 : list) {
            if (!themeModel3.duplicate) {
                arrayList.add(themeModel3);
            }
        }
        themes.addAll(arrayList);
        notifyDataSetChanged();
    }

    public final void clear() {
        themes.clear();
        notifyDataSetChanged();
    }

    public ThemeAdapter(Context mContext, ThemeSelectListener mOnSelectedThemeListener) {
        context = mContext;
        listener = mOnSelectedThemeListener;
        themes = new ArrayList();
        LayoutInflater inflaterFrom = LayoutInflater.from(mContext);
        inflater = inflaterFrom;
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) holder;
        ThemeModel themeModel = themes.get(position);
        d.e.a.q.a request = null;
        // A drawableRes of 0 means there is no bundled drawable. The image then loads from
        // thumbnailUrl, or from imageUrl when the thumbnail is empty.
        if (themeModel.drawableRes == 0) {
            i_2 requestManager = b_2.e(context);
            String str = themeModel.thumbnailUrl;
            if (TextUtils.isEmpty(str)) {
                str = themeModel.imageUrl;
            }
            request = requestManager.m(str);
        } else {
            i_2 reqManager = b_2.e(context);
            Integer num = themeModel.drawableRes;
            h_2 builder = reqManager.e();
            h_2 loaded = builder.z(num);
            Context builderContext = builder.F;
            int ignored = d.e.a.r.a.b;
            ConcurrentMap<String, k_2> signatureCache = d.e.a.r.b_2.a;
            // Version key for this package, created once and cached
            String packageName = builderContext.getPackageName();
            k_2 versionKey = d.e.a.r.b_2.a.get(packageName);
            // On a miss the key is built and published with putIfAbsent. If another thread stored
            // a key first, that stored key is used, so all callers share one key per package name.
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = builderContext.getPackageManager().getPackageInfo(builderContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + builderContext.getPackageName(), e);
                    packageInfo = null;
                }
                // If the package info cannot be read, a random UUID stands in for the version
                // code, so each newly built key differs from any earlier one.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                d_2 newKey = new d_2(version);
                versionKey = d.e.a.r.b_2.a.putIfAbsent(packageName, newKey);
                if (versionKey == null) {
                    versionKey = newKey;
                }
            }
            // Signature combines the night-mode bits of the UI mode with the version key
            int nightMode = builderContext.getResources().getConfiguration().uiMode & 0x30;
            d.e.a.r.a signature = new d.e.a.r.a(nightMode, versionKey);
            request = loaded.a((d.e.a.q.h_2) new d.e.a.q.h_2().m(signature));
        }
        ((h_2) request.i(R.drawable.placeholder)).y(themeViewHolder.themeImage);
        // A new listener is set on every bind so a recycled view reports the theme it now shows.
        themeViewHolder.themeImage.setOnClickListener(new ThemeClickListener(this, themeModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(inflate);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public final CustomImageView themeImage;

        public ThemeViewHolder(View view) {
            super(view);
            CustomImageView customImageView = view.findViewById(R.id.imageTheme);
            themeImage = customImageView;
        }
    }
}
