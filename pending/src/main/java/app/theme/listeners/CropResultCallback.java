package app.theme.listeners;

import android.app.Dialog;
import android.content.Intent;

import com.evtanix.applock.ui.activity.main.settings.theme.UCropActivity;

import i.l.b.j_2;

public final class CropResultCallback implements d.m.a.b.a {

    public final UCropActivity activity;

    @Override
    public void a(String path, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        j_2.e(path, "path");
        d.m.a.e.a cropView = activity.cropView;
        if (cropView != null) {
            float targetAspectRatio = cropView.getTargetAspectRatio();
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1,
                    new Intent().putExtra("com.actappsworld.applock.OutputPath", path)
                    .putExtra("com.actappsworld.applock.CropAspectRatio", targetAspectRatio)
                    .putExtra("com.actappsworld.applock.ImageWidth", imageWidth)
                    .putExtra("com.actappsworld.applock.ImageHeight", imageHeight)
                    .putExtra("com.actappsworld.applock.OffsetX", offsetX)
                    .putExtra("com.actappsworld.applock.OffsetY", offsetY));
        }
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }

    @Override
    public void b(Throwable th) {
        j_2.e(th, "t");
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        activity.finish();
    }

    public CropResultCallback(UCropActivity activity) {
        this.activity = activity;
    }
}
