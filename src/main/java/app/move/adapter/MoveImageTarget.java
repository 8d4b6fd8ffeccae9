/*
 * Glide target that receives the bitmap requested in MoveAdapter's bind and writes it into the
 * moveImage of the holder given at construction.
 */
package app.move.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class MoveImageTarget extends CustomTarget<Bitmap> {
    /**
     * Fixed for the life of the target; each bind creates a new target for its holder.
     */
    public final MoveAdapter.MoveViewHolder holder;

    public MoveImageTarget(MoveAdapter.MoveViewHolder moveViewHolder) {
        super();
        this.holder = moveViewHolder;
    }

    // Receives the loaded bitmap
    @Override
    public final void onResourceReady(@NonNull Bitmap obj, Transition<? super Bitmap> transition) {
        this.holder.moveImage.setImageBitmap(obj);
    }

    // Nothing to release when the load is cleared
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
