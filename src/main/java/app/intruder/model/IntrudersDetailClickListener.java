/*
 * Opens the detail screen for one photo. It closes the item popup, puts the whole item state into
 * the Intent, and starts the detail activity for a result, so this activity is called back with
 * IntrudersPhotosDetailActivity.REQUEST_CODE when that screen finishes.
 */
package app.intruder.model;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;
import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

public final class IntrudersDetailClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;
    public final IntrudersPhotoItemViewState itemViewState;

    public IntrudersDetailClickListener(IntrudersPhotosActivity intrudersPhotosActivity, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
        this.activity = intrudersPhotosActivity;
        this.itemViewState = intrudersPhotoItemViewState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        IntrudersPhotosActivity activity = this.activity;
        IntrudersPhotoItemViewState itemViewState = this.itemViewState;
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        Intent intent = new Intent(activity, IntrudersPhotosDetailActivity.class);
        // The item goes in as a Serializable extra, so the detail screen must read it with the key
        // EXTRA_DATA and cast it back to IntrudersPhotoItemViewState.
        intent.putExtra("EXTRA_DATA", itemViewState);
        activity.startActivityForResult(intent, IntrudersPhotosDetailActivity.REQUEST_CODE);
    }
}
