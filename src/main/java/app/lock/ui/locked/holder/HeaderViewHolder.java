/*
 * Builds and binds the header row of the locked-apps list. create inflates the header layout into
 * a holder, and bind sets the text from the state's string resource.
 */
package app.lock.ui.locked.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtanix.applock.R;
import app.lock.state.HeaderViewState;
import app.util.ViewUtils;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;

    public HeaderViewHolder(View view) {
        super(view);
        this.rootView = view;
    }

    public final void bind(HeaderViewState headerViewState) {
        ((TextView) this.rootView.findViewById(R.id.textViewHeader)).setText(headerViewState.headerTextResource);
        // After the text is set, the row is hidden and given 0 by 0 layout params. The header
        // therefore takes no space although it stays in the list.
        ViewUtils.hide(this.rootView);
        this.rootView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }

    public static final HeaderViewHolder create(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_locked_list_header, viewGroup, false);
        return new HeaderViewHolder(view);
    }
}
