/*
 * Observes a list of pin bitmaps and saves each one to a file named from its index and the theme
 * id. Every save gets a PinPathCallback, and all of these share one counter and one path builder,
 * so the last finished save completes the apply. An empty list or a null bitmap reports failure to
 * the activity.
 */
package app.applock.ui.settings.email.bitmap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.Observer;
import android.graphics.Bitmap;

import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

import java.util.List;

import app.model.ThemeModel;
import app.lock.core.media.loader.AlbumLoader;

public final class PinBitmapsObserver implements Observer {

    public final ApplyThemeActivity activity;

    public PinBitmapsObserver(ApplyThemeActivity applyThemeActivity) {
        this.activity = applyThemeActivity;
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        ApplyThemeActivity applyThemeActivity = this.activity;
        List<Bitmap> list = (List) obj;
        // An empty list goes straight to onApplyFailed, because with no saves no PinPathCallback
        // would ever run to finish the apply.
        if (!list.isEmpty()) {
            ThemeModel themeModel = applyThemeActivity.mThemeModel;
            if (themeModel != null) {
                StringBuilder sb = new StringBuilder("");
                Ref.IntRef mVar = new Ref.IntRef();
                int i2 = 0;
                // Each pin bitmap is saved on its own; the callback applies the theme once all are saved
                for (Object obj2 : list) {
                    int i3 = i2 + 1;
                    // i2 becomes negative only after int overflow, and then throwIndexOverflow
                    // throws.
                    if (i2 >= 0) {
                        Bitmap bitmap = (Bitmap) obj2;
                        // A null entry stops the loop and reports failure, but bitmaps before it
                        // have already been handed to saveBitmap.
                        if (bitmap == null) {
                            applyThemeActivity.onApplyFailed();
                            return;
                        } else {
                            // For theme id 7 and three bitmaps, the names are pin_0_7, pin_1_7 and
                            // pin_2_7.
                            AlbumLoader.saveBitmap(applyThemeActivity, themeModel.type, themeModel.id, bitmap, "pin_" + i2 + "_" + themeModel.id, new PinPathCallback(mVar, sb, list, themeModel, applyThemeActivity));
                            i2 = i3;
                        }
                    } else {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                }
                return;
            }
            throw null;
        }
        applyThemeActivity.onApplyFailed();
    }
}
