/*
 * Forwards a tap on a photo item to the owner's listener through onItemClick, passing the tapped
 * view along with the item state captured at construction.
 */
package app.intruder.click;

import android.view.View;

import app.intruder.model.IntrudersPhotoItemViewState;

public final class ItemClickListener implements View.OnClickListener {
    public final IntrudersPhotoItemViewState itemState;
    public final IntruderPhotoActions owner;

    public ItemClickListener(IntruderPhotoActions intruderPhotoActions, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
        this.owner = intruderPhotoActions;
        this.itemState = intrudersPhotoItemViewState;
    }

    @Override
    public final void onClick(View view) {
        IntruderPhotoActions intruderPhotoActions = this.owner;
        IntrudersPhotoItemViewState intrudersPhotoItemViewState = this.itemState;
        // Unlike the delete path, the tapped view is passed on together with the item state.
        intruderPhotoActions.listener.onItemClick(view, intrudersPhotoItemViewState);
    }
}
