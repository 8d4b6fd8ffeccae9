/*
 * Cancel handler for the detail screen's dialog. It only dismisses the activity's dialog field and
 * leaves the photo and the activity untouched.
 */
package app.intruders.detail;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.intruders.detail.IntrudersPhotosDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDetailDialogListener implements View.OnClickListener {

    public final IntrudersPhotosDetailActivity activity;

    public DismissDetailDialogListener(IntrudersPhotosDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IntrudersPhotosDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null field makes the click a no-op.
        AppCompatDialog deleteDialog = activity.dialog;
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }
}
