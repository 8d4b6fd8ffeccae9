package app.lock.newpattern.presenter;

import android.text.TextUtils;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.config.album.AlbumLoader;
import app.lock.theme.model.ThemeModel;

public final class SelectedPathCallback implements AlbumLoader.ImageCallback {
	public final ThemeModel item;
	public final CreateNewPatternActivity activity;

	public SelectedPathCallback(ThemeModel theme, CreateNewPatternActivity activity) {
		this.item = theme;
		this.activity = activity;
	}

	@Override
	public void onSuccess(String str) {
		this.item.setSelectedPath(str);
		ThemeModel copy = this.item;
		int i = copy.type;
		// save once every image the theme type needs has a path
		if (i != 1
				? i == 2 && !TextUtils.isEmpty(copy.buttonPath) && !TextUtils.isEmpty(this.item.selectedPath) && !TextUtils.isEmpty(this.item.unselectedPath)
				: !TextUtils.isEmpty(copy.backgroundPath) && !TextUtils.isEmpty(this.item.thumbnailPath) && !TextUtils.isEmpty(this.item.selectedPath)
				&& !TextUtils.isEmpty(this.item.unselectedPath)) {
			CreateNewPatternActivity.startSaving(activity);
			CreateNewPatternActivity.getViewModel(activity).saveTheme(this.item);
			CreateNewPatternActivity.finishSaving(activity);
		}
	}

	@Override
	public void onFailure() {
		CreateNewPatternActivity activity = this.activity;
		int i = CreateNewPatternActivity.REQUEST_CODE;
		activity.showImageError();
	}
}
