package app.lock.list.viewholder;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.lock.state.AppItemViewState;

import i.g_2;
import i.l.a.p;
import i.l.b.j_2;

public final class AppLockViewHolder extends RecyclerView.a0 {

    public static final int DELETE_BACKGROUND_COLOR = Color.parseColor("#FFF44336");

    public final View view;

    /**
     * The position of the item and the item clicked.
     */
    public final p<Integer, AppItemViewState, g_2> itemClickListener;

    /**
     * The callback may be null, and the click listener checks for that. The wildcard-typed
     * callback is stored under the narrower type through an unchecked cast.
     */
    public AppLockViewHolder(View v, p<? super Integer, ? super AppItemViewState, g_2> itemClickListener) {
        super(v);
        j_2.e(v, "view");
        view = v;
        this.itemClickListener = (p<Integer, AppItemViewState, g_2>) itemClickListener;
    }

}
