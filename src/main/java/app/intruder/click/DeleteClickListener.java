/*
 * Forwards a tap on a photo's delete control to the owner's listener through onDeleteClick,
 * passing the item state captured when this listener was built, so each bound row needs its own
 * instance.
 */
package app.intruder.click;

import android.view.View;

import app.intruder.model.IntrudersPhotoItemViewState;

public final class DeleteClickListener implements View.OnClickListener {
    public final IntrudersPhotoItemViewState itemState;
    public final IntruderPhotoActions owner;

    public DeleteClickListener(IntruderPhotoActions intruderPhotoActions, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
        this.owner = intruderPhotoActions;
        this.itemState = intrudersPhotoItemViewState;
    }

    @Override
    public final void onClick(View view) {
        IntruderPhotoActions intruderPhotoActions = this.owner;
        IntrudersPhotoItemViewState intrudersPhotoItemViewState = this.itemState;
        // The view argument is ignored here; only the captured item state reaches the callback.
        intruderPhotoActions.listener.onDeleteClick(intrudersPhotoItemViewState);
    }
}
