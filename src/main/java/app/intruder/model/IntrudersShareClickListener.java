/*
 * Shares one intruder photo through the system share sheet. After closing the item popup it sets
 * the KEY_IS_RELOAD preference to false. It then builds an ACTION_SEND image intent for the file
 * at the item's path and launches a chooser only if some app can handle it.
 */
package app.intruder.model;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.intruders.IntrudersPhotosActivity;

import java.io.File;

public final class IntrudersShareClickListener implements View.OnClickListener {
    public final IntrudersPhotosActivity activity;
    public final IntrudersPhotoItemViewState itemViewState;

    public IntrudersShareClickListener(IntrudersPhotosActivity intrudersPhotosActivity, IntrudersPhotoItemViewState intrudersPhotoItemViewState) {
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
        SharedPreferences.Editor editor = activity.getViewModel().preferences.sharedPreferences.edit();
        editor.putBoolean("KEY_IS_RELOAD", false);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the flag already reads false when the share sheet opens.
        editor.apply();
        String path = itemViewState.path;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                uri = FileProvider.getUriForFile(activity, "com.evtanix.applock.provider", file);
            } else {
                uri = Uri.fromFile(new File(path));
            }
            intent.putExtra("android.intent.extra.STREAM", uri);
            Intent chooser = Intent.createChooser(intent, activity.getString(R.string.text_share_with));
            // resolveActivity returns null when no app can take the intent, and then nothing is
            // started, which avoids ActivityNotFoundException.
            if (chooser.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(chooser);
            }
        } catch (Exception e) {
            // A failure here, such as a path outside the provider's configured roots, only prints
            // a stack trace; the user sees no message.
            e.printStackTrace();
        }
    }
}
