/*
 * Observes the selected-image bitmap. A null bitmap, or an activity without a theme, shows the
 * image error. Otherwise the bitmap is saved through AlbumLoader as selected_ plus the theme id,
 * and SelectedPathCallback records the path and may save the theme.
 */
package app.lock.newpattern.presenter;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.model.ThemeModel;

public final class SelectedImageObserver implements Observer {
	public final CreateNewPatternActivity activity;

	public SelectedImageObserver(CreateNewPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		CreateNewPatternActivity activity = this.activity;
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap == null) {
			activity.showImageError();
			return;
		}
		ThemeModel theme = activity.theme;
		if (theme != null) {
			int i2 = theme.type;
			int i3 = theme.id;
			AlbumLoader.saveBitmap(activity, i2, i3, bitmap, "selected_" + i3, new SelectedPathCallback(theme, activity));
			return;
		}
		activity.showImageError();
	}
}
