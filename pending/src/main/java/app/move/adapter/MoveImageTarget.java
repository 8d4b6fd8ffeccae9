package app.move.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import d.e.a.q.l.c_2;
import d.e.a.q.m.d_2;

public final class MoveImageTarget extends c_2 {
    public final MoveAdapter.MoveViewHolder holder;

    public MoveImageTarget(MoveAdapter.MoveViewHolder moveViewHolder) {
        super();
        this.holder = moveViewHolder;
    }

    // Receives the loaded bitmap
    @Override
    public final void b(Object obj, d_2 transition) {
        // The cast requires the load to deliver a Bitmap. Any other result type fails here with
        // ClassCastException.
        this.holder.moveImage.setImageBitmap((Bitmap) obj);
    }

    // Nothing to release when the load is cleared
    @Override
    public final void i(Drawable drawable) {
    }
}
