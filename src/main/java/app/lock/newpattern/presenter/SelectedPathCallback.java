/*
 * Callback for the saved selected image. It stores the path in selectedDownload, then saves the
 * theme once every path its type requires is present, and a save failure shows the image error.
 */
package app.lock.newpattern.presenter;

import android.text.TextUtils;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.lock.core.media.loader.AlbumLoader;
import app.model.ThemeModel;

public final class SelectedPathCallback implements AlbumLoader.ImageCallback {
	public final ThemeModel item;
	public final CreateNewPatternActivity activity;

	public SelectedPathCallback(ThemeModel theme, CreateNewPatternActivity activity) {
		this.item = theme;
		this.activity = activity;
	}

	@Override
	public void onPathReady(String str) {
		this.item.selectedDownload = str;
		ThemeModel copy = this.item;
		// Type 1 needs background, thumbnail, selected and unselected paths. Type 2 needs
		// buttonDownloadList, selected and unselected. Any other type never saves here.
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
