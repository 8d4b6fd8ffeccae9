/*
 * Click handler that starts moving the user's selected files. It dismisses the main dialog and
 * gathers every FileItem in the activity's fileItems list whose selected flag is set. It wraps
 * them in an EncryptorModel and launches MoveActivity for a result with request code 1998, passing
 * the model and the activity's selectedType as extras. On API 30 and later it first checks for
 * all-files access and shows the permission dialog instead when access is missing.
 */
package app.ui.selected;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.evtanix.applock.ui.activity.move.MoveActivity;
import com.evtanix.applock.ui.activity.selected.SelectedActivity;

import app.lock.core.model.EncryptorModel;
import app.lock.core.model.FileItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MoveFilesListener implements View.OnClickListener {
    public final SelectedActivity activity;

    @Override
    public final void onClick(View view) {
        EncryptorModel encryptorModel;
        Intent intent;
        SelectedActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        AppCompatDialog dialog = activity.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        int i = 2;
        if (Build.VERSION.SDK_INT >= 30) {
            // Returns whether or not the permission dialog exists, so no move is launched without
            // all-files access.
            if (!Environment.isExternalStorageManager()) {
                Dialog dialog2 = activity.permissionDialog;
                if (dialog2 != null) {
                    dialog2.show();
                    return;
                }
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (FileItem fileItem : activity.fileItems) {
                if (fileItem.selected) {
                    arrayList.add(fileItem);
                }
            }
            // Both branches build the same model; e.g. three items with two selected gives a model
            // that holds just those two, in list order.
            encryptorModel = new EncryptorModel(i, arrayList);
            Intrinsics.checkNotNullParameter(activity, "context");
            intent = new Intent(activity, MoveActivity.class);
        } else {
            ArrayList arrayList2 = new ArrayList();
            for (FileItem fileItem2 : activity.fileItems) {
                if (fileItem2.selected) {
                    arrayList2.add(fileItem2);
                }
            }
            encryptorModel = new EncryptorModel(i, arrayList2);
            Intrinsics.checkNotNullParameter(activity, "context");
            intent = new Intent(activity, MoveActivity.class);
        }
        intent.putExtra("EXTRA_DATA", encryptorModel);
        intent.putExtra("EXTRA_TYPE", activity.selectedType);
        activity.startActivityForResult(intent, 1998);
    }

    public MoveFilesListener(SelectedActivity activity) {
        this.activity = activity;
    }
}
