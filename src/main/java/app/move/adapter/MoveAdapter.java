/*
 * Shows a list of file items in a RecyclerView, each row holding both a square image/video cell
 * and an audio row, one of which is shown according to the item's type. Binding starts an
 * asynchronous Glide bitmap load whose result MoveImageTarget writes into the holder's image.
 * Selection, name, duration and icon are set on every bind, whatever the type.
 */
package app.move.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import com.midador.library.customview.SquareLayout;

import app.lock.core.model.FileItem;
import app.util.ViewUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public final class MoveAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored by reference, so the adapter reads whatever list the caller passed, and positions
     * index it directly.
     */
    public final List<FileItem> items;
    public final LayoutInflater inflater;

    public MoveAdapter(Context mContext, List<FileItem> mItemDetailList) {
        context = mContext;
        items = mItemDetailList;
        LayoutInflater inflaterFrom = LayoutInflater.from(mContext);
        inflater = inflaterFrom;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MoveViewHolder moveViewHolder = (MoveViewHolder) holder;
        FileItem item = items.get(position);
        // Every bind starts a new bitmap load sized to 400 by 400, even for audio items whose
        // image cell is then hidden; a fresh target per bind delivers the result to this holder.
        Glide.with(context).asBitmap().override(400, 400).load(item.path).into(new MoveImageTarget(moveViewHolder));
        moveViewHolder.audioLogoImage.setImageResource(item.iconRes);
        // Both selection marks follow the same flag, so whichever layout is visible shows the
        // right state.
        if (item.selected) {
            ViewUtils.show(moveViewHolder.selectedImage);
            ViewUtils.show(moveViewHolder.selectedAudioImage);
        } else {
            ViewUtils.invisible(moveViewHolder.selectedImage);
            ViewUtils.invisible(moveViewHolder.selectedAudioImage);
        }
        moveViewHolder.audioNameText.setText(item.name);
        moveViewHolder.durationText.setText(item.duration);
        // Types 1 and 2 show the square image/video cell and hide the audio row; 3 and 4 do the
        // reverse. Any other value changes neither, so a recycled holder keeps its previous layout
        // visibility.
        int i = item.type;
        if (i == 1 || i == 2) {
            ViewUtils.show(moveViewHolder.imageVideoLayout);
            ViewUtils.hide(moveViewHolder.audioFileLayout);
        } else if (i == 3 || i == 4) {
            ViewUtils.hide(moveViewHolder.imageVideoLayout);
            ViewUtils.show(moveViewHolder.audioFileLayout);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the layout params resolve.
        View inflate = inflater.inflate(R.layout.item_move, parent, false);
        return new MoveViewHolder(inflate);
    }

    /**
     * Caches the row's eight child views once per inflated layout, so binding does no view
     * lookups.
     */
    public final class MoveViewHolder extends RecyclerView.ViewHolder {
        public final ImageView audioLogoImage;
        public final TextView audioNameText;
        public final LinearLayout audioFileLayout;
        public final TextView durationText;
        public final ImageView moveImage;
        public final SquareLayout imageVideoLayout;
        public final ImageView selectedAudioImage;
        public final ImageView selectedImage;

        public MoveViewHolder(View view) {
            super(view);
            SquareLayout squareLayout = view.findViewById(R.id.slImageVideo);
            imageVideoLayout = squareLayout;
            LinearLayout linearLayout = view.findViewById(R.id.llAudioFile);
            audioFileLayout = linearLayout;
            ImageView imageView = view.findViewById(R.id.imageMove);
            moveImage = imageView;
            ImageView imageView2 = view.findViewById(R.id.imageSelected);
            selectedImage = imageView2;
            ImageView imageView3 = view.findViewById(R.id.imageSelectedAudioFile);
            selectedAudioImage = imageView3;
            TextView textView = view.findViewById(R.id.textNameAudioFile);
            audioNameText = textView;
            TextView textView2 = view.findViewById(R.id.textDuration);
            durationText = textView2;
            ImageView imageView4 = view.findViewById(R.id.imageLogoAudioFile);
            audioLogoImage = imageView4;
        }
    }
}
