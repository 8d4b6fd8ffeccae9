/*
 * Pushes bitmaps from LiveData into the PatternLockView of ApplyThemeActivity as the image for
 * selected dots.
 */
package app.applock.ui.settings.email.bitmap;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.main.settings.apply.ApplyThemeActivity;

/**
 * Sets the selected dot bitmap of the pattern view.
 */
public final class SelectedPatternBitmapObserver implements Observer {

    public final ApplyThemeActivity activity;

    public SelectedPatternBitmapObserver(ApplyThemeActivity applyThemeActivity) {
        activity = applyThemeActivity;
    }

    @Override
    public final void onChanged(Object it) {
        ApplyThemeActivity applyThemeActivity = activity;
        Bitmap bitmap = (Bitmap) it;
        // Null is skipped without reporting a failure, unlike the image-saving observers, so the
        // view keeps its current image. The view is looked up and cast on every change.
        if (bitmap != null) {
            ((PatternLockView) applyThemeActivity.findViewById(R.id.patternLockView)).setBitmapSelected(bitmap);
        }
    }
}
