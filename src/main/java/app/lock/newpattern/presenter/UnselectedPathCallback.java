/*
 * Callback for the saved unselected image. It stores the path in unselectedDownload, then saves
 * the theme once every path its type requires is present, and a save failure shows the image
 * error.
 */
package app.lock.newpattern.presenter;

import android.text.TextUtils;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.model.ThemeModel;

public final class UnselectedPathCallback implements AlbumLoader.ImageCallback {
	public final ThemeModel item;
	public final CreateNewPatternActivity activity;

	public UnselectedPathCallback(ThemeModel theme, CreateNewPatternActivity activity) {
		this.item = theme;
		this.activity = activity;
	}

	@Override
	public void onPathReady(String str) {
		ThemeModel theme = this.item;
		theme.unselectedDownload = str;
		ThemeModel copy = this.item;
		// For a type 1 theme whose background, thumbnail and selected paths are already set, this
		// path completes the set and the theme is saved. A missing thumbnailDownload blocks the
		// save.
		int i = copy.type;
		// save once every image the theme type needs has a path
		if (i != 1
				? i == 2 && !TextUtils.isEmpty(copy.buttonDownloadList) && !TextUtils.isEmpty(this.item.selectedDownload) && !TextUtils.isEmpty(this.item.unselectedDownload)
				: !TextUtils.isEmpty(copy.backgroundDownload) && !TextUtils.isEmpty(this.item.thumbnailDownload) && !TextUtils.isEmpty(this.item.selectedDownload)
				&& !TextUtils.isEmpty(this.item.unselectedDownload)) {
			// startSaving, saveTheme and finishSaving run in this order on the calling thread.
			CreateNewPatternActivity.startSaving(activity);
			CreateNewPatternActivity.getViewModel(activity).saveTheme(this.item);
			CreateNewPatternActivity.finishSaving(activity);
		}
	}

	@Override
	public void onError() {
		CreateNewPatternActivity activity = this.activity;
		activity.showImageError();
	}
}
