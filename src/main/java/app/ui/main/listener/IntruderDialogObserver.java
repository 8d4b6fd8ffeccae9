/*
 * Observes intruder photo items on the main screen. For each emitted item, it shows a
 * non-cancelable dialog with that photo, but only when external storage has more than 100 MB free.
 * Free space comes from the app's external files directory on API 30 and above, and from the
 * shared external storage root below that. The dialog's check button opens the intruder photos
 * screen and its skip button only closes it. Both act on activity.storageDialog, which this
 * observer replaces, so the field tracks one dialog at a time.
 */
package app.ui.main.listener;

import android.app.Dialog;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.evtanix.applock.AppLockerApplication;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.MainActivity;

import app.intruder.model.IntrudersPhotoItemViewState;
import app.util.ViewUtils;
import app.support.PreferenceUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class IntruderDialogObserver implements Observer {

    public final MainActivity activity;

    public IntruderDialogObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        MainActivity activity = this.activity;
        // The emitted value must be an IntrudersPhotoItemViewState; a null emission throws at the
        // check below.
        IntrudersPhotoItemViewState it = (IntrudersPhotoItemViewState) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        long storage;
        if (Build.VERSION.SDK_INT >= 30) {
            File externalFilesDir = AppLockerApplication.getInstance().getExternalFilesDir(null);
            Long freeSpace = externalFilesDir != null ? Long.valueOf(externalFilesDir.getFreeSpace()) : null;
            // getExternalFilesDir returns null when storage is unavailable; no free space is
            // counted then, so the dialog is skipped.
            storage = freeSpace != null ? freeSpace.longValue() : 0L;
        } else {
            storage = Environment.getExternalStorageDirectory().getFreeSpace();
        }

        // only show the dialog when more than 100 MB are free
        boolean hasEnoughSpace = storage > 104857600L;
        if (hasEnoughSpace) {
            AlertDialog.Builder intruder = new AlertDialog.Builder(activity);
            LayoutInflater inflater = LayoutInflater.from(activity);
            View view = inflater.inflate(R.layout.dialog_intruder_photo, null, false);
            Intrinsics.checkNotNullExpressionValue(view, "from(this).inflate(R.layout.dialog_intruder_photo, null, false)");
            // Glide loads the photo file at the item's path into the dialog's image view, tied to
            // the activity's lifecycle.
            Glide.with(activity).load(it.path).into((ImageView) view.findViewById(R.id.imageIntruder));
            ((TextView) view.findViewById(R.id.btnCheckIntruder)).setOnClickListener(new IntruderCheckClickListener(activity));
            ((TextView) view.findViewById(R.id.btnSkipIntruder)).setOnClickListener(new DismissMainDialogListener(activity));
            intruder.setView(view);
            // Any earlier dialog still held in storageDialog is dismissed before the field is
            // overwritten. Otherwise it would stay on screen with no reference left to close it.
            AppCompatDialog previousDialog = activity.storageDialog;
            if (previousDialog != null) {
                previousDialog.dismiss();
            }
            activity.storageDialog = intruder.create();
            Window window = activity.storageDialog.getWindow();
            if (window != null) {
                // Skipped when the dialog has no window.
                PreferenceUtils.setWindowBackground(0, window);
            }

            Dialog dialog = activity.storageDialog;
            if (dialog != null) {
                // Not cancelable, so back presses and outside touches leave it open; only the two
                // buttons close it.
                dialog.setCancelable(false);
            }

            dialog = activity.storageDialog;
            if (dialog != null) {
                dialog.show();
            }

            // Runs after show and receives the dialog just displayed.
            ViewUtils.setupDialog(activity, activity.storageDialog);
        }
    }
}
