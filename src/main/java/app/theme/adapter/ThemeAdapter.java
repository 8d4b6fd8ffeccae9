/*
 * Shows theme thumbnails in a RecyclerView and reports taps to a ThemeSelectListener. addThemes
 * appends new themes while dropping those whose background and thumbnail URLs both match a theme
 * already held, then refreshes the whole list. Binding picks a thumbnail source, either a bundled
 * resource or a URL, and loads it with Glide, attaching a ThemeClickListener that carries the
 * bound model.
 */
package app.theme.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.midador.library.customview.CustomImageView;

import app.model.ThemeModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;

import java.util.ArrayList;
import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final ThemeSelectListener listener;
    /**
     * Starts empty and is changed only in place by addThemes and clear.
     */
    public List<ThemeModel> themes;

    public interface ThemeSelectListener {
        void onThemeSelected(ThemeModel themeModel);
    }

    /**
     * For example, if a held theme has background "a" and thumbnail "b", an incoming theme with
     * that same pair is marked duplicate and skipped. An incoming theme with either URL empty is
     * never marked, and incoming themes are not compared with each other, so two equal entries in
     * one batch are both added.
     */
    public final void addThemes(List<ThemeModel> list) {
        List arrayList = new ArrayList();
        for (ThemeModel themeModel : list) {
            if (!TextUtils.isEmpty(themeModel.backgroundUrl) && !TextUtils.isEmpty(themeModel.thumbnailUrl)) {
                for (ThemeModel themeModel2 : themes) {
                    if (!TextUtils.isEmpty(themeModel2.backgroundUrl) && !TextUtils.isEmpty(themeModel2.thumbnailUrl) && TextUtils.equals(themeModel.backgroundUrl, themeModel2.backgroundUrl) && TextUtils.equals(themeModel.thumbnailUrl, themeModel2.thumbnailUrl)) {
                        // This sets a flag on the caller's model and is never reset here, so that
                        // model stays excluded if passed again.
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
        // The whole list is invalidated rather than just the appended range.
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
        RequestBuilder<?> request;
        // A resource ID of 0 means no bundled thumbnail, so a URL is used, with the thumbnail URL
        // taking precedence and the background URL used when the thumbnail URL is empty.
        if (themeModel.thumbnailResId == 0) {
            String str = themeModel.thumbnailUrl;
            if (TextUtils.isEmpty(str)) {
                str = themeModel.backgroundUrl;
            }
            request = Glide.with(context).load(str);
        } else {
            // Built-in thumbnails are cached per app version and night mode.
            request = Glide.with(context).load(themeModel.thumbnailResId)
                    .apply(RequestOptions.signatureOf(AndroidResourceSignature.obtain(context)));
        }
        // The placeholder shows until the load finishes, whichever source was chosen.
        request.placeholder(R.drawable.placeholder).into(themeViewHolder.themeImage);
        // A new listener on each bind ties the tap to the model now at this position, replacing
        // the one from the holder's previous use.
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
