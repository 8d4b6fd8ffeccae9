/*
 * Observes a bitmap and sets it on the patternLockView as the bitmap for selected dots.
 */
package app.lock.newpattern.presenter;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

public final class PatternBitmapObserver implements Observer {
	public final CreateNewPatternActivity activity;

	public PatternBitmapObserver(CreateNewPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		CreateNewPatternActivity activity = this.activity;
		Bitmap bitmap = (Bitmap) obj;
		// A null bitmap is skipped without an error, unlike the theme image observers, which call
		// showImageError.
		if (bitmap == null) {
			return;
		}
		((PatternLockView) activity.findViewById(R.id.patternLockView)).setBitmapSelected(bitmap);
	}
}
