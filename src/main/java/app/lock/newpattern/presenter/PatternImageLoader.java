/*
 * Reacts to a theme image load for CreateNewPatternActivity and picks the next step from the theme
 * type. onLoadCompleted asks the view model for a cached theme that matches the background and
 * thumbnail URLs. It then checks whether the selected and unselected paths are empty, and from
 * that it requests images with Glide, starts saving, dismisses the dialog or reports failure. Each
 * image request sends its bitmap to a listener bound to the view model, and onCannotLoad ends in
 * ThemeFailureRunnable.
 */
package app.lock.newpattern.presenter;

import kotlin.jvm.internal.Ref;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import java.util.ArrayList;

import app.applock.ui.settings.email.bitmap.BackgroundLoadListener;
import app.applock.ui.settings.email.bitmap.LockScreenLoadListener;
import app.applock.ui.settings.email.bitmap.PreviewLoadListener;
import app.applock.ui.settings.email.bitmap.ThumbnailBitmapListener;
import app.config.network.ImageLoadListener;
import app.model.ThemeModel;

public final class PatternImageLoader implements ImageLoadListener {
	public final ThemeModel item;
	public final CreateNewPatternActivity activity;

	public PatternImageLoader(ThemeModel theme, CreateNewPatternActivity activity) {
		this.item = theme;
		this.activity = activity;
	}

	@Override
	public void onLoadCompleted() {
		// b stays true only when no cached theme is found, and then the type's default action runs
		// after the cached check.
		boolean b = true;
		switch (this.item.type) {
			// For type 1, a cached theme with no selected or unselected path reloads the four
			// images. A cached theme with either path starts saving, and an uncached theme
			// reloads.
			case 1:
				PatternViewModel viewModel = CreateNewPatternActivity.getViewModel(this.activity);
				String str = this.item.backgroundUrl;
				if (viewModel.findCachedTheme(str, this.item.thumbnailUrl) != null) {
					ThemeModel copy = this.item;
					CreateNewPatternActivity activity = this.activity;
					if (TextUtils.isEmpty(copy.selectedDownload) && TextUtils.isEmpty(copy.unselectedDownload)) {
						loadSelectedImages();
					} else {
						CreateNewPatternActivity.startSaving(activity);
					}
					b = false;
				}
				if (b) {
					loadSelectedImages();
				}
				return;
			// Type 2 follows type 1 but loads button images, and a cached theme with a path only
			// dismisses the loading dialog on the UI thread.
			case 2:
				PatternViewModel viewModel2 = CreateNewPatternActivity.getViewModel(this.activity);
				String str2 = this.item.backgroundUrl;
				if (viewModel2.findCachedTheme(str2, this.item.thumbnailUrl) != null) {
					ThemeModel copy2 = this.item;
					CreateNewPatternActivity activity2 = this.activity;
					if (TextUtils.isEmpty(copy2.selectedDownload) && TextUtils.isEmpty(copy2.unselectedDownload)) {
						loadButtonImages();
					} else {
						activity2.runOnUiThread(new DismissDialogRunnable(activity2));
					}
					b = false;
				}
				if (b) {
					loadButtonImages();
				}
				return;
			// Type 3 never loads images. It saves, unless a cached theme already has a selected or
			// unselected path, which ends in ThemeFailureRunnable.
			case 3:
				PatternViewModel viewModel3 = CreateNewPatternActivity.getViewModel(this.activity);
				String str3 = this.item.backgroundUrl;
				if (viewModel3.findCachedTheme(str3, this.item.thumbnailUrl) != null) {
					ThemeModel copy3 = this.item;
					CreateNewPatternActivity activity3 = this.activity;
					if (TextUtils.isEmpty(copy3.selectedDownload) && TextUtils.isEmpty(copy3.unselectedDownload)) {
						CreateNewPatternActivity.startSaving(this.activity);
					} else {
						activity3.runOnUiThread(new ThemeFailureRunnable(activity3));
					}
					b = false;
				}
				if (b) {
					CreateNewPatternActivity.startSaving(this.activity);
				}
				return;
			// Any other type value does nothing.
			default:
				return;
		}
	}

	@Override
	public void onCannotLoad() {
		CreateNewPatternActivity activity;

		activity = this.activity;
		activity.showImageError();

		activity = this.activity;
		activity.runOnUiThread(new ThemeFailureRunnable(activity));
	}

	// Requests background, thumbnail, selected and unselected images as bitmaps; results go to the view model.
	public final void loadSelectedImages() {
		// Only a theme whose id is 0 starts the view model's loadingState before the requests go
		// out.
		if (this.item.id == 0) {
			CreateNewPatternActivity.getViewModel(activity).loadingState.start();
		}
		PatternViewModel viewModel = CreateNewPatternActivity.getViewModel(activity);
		CreateNewPatternActivity activity = this.activity;
		ThemeModel item = this.item;
		String backgroundUrl = item.backgroundUrl;
		String thumbnailUrl = item.thumbnailUrl;
		String selectedUrl = item.selectedUrl;
		String unselectedUrl = item.unselectedUrl;
		// Uses FIT_CENTER downsampling with the memory and disk caches off, so every request
		// decodes the image afresh instead of reusing a cached bitmap.
		RequestOptions options = new RequestOptions().downsample(DownsampleStrategy.FIT_CENTER).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		Glide.with(activity).asBitmap().load(backgroundUrl).apply(options).listener(new BackgroundLoadListener(viewModel)).submit();
		Glide.with(activity).asBitmap().load(thumbnailUrl).apply(options).listener(new ThumbnailBitmapListener(viewModel)).submit();
		// clone() keeps the 400 by 400 override off the options object that the background and
		// thumbnail requests use, since Glide's RequestOptions change in place.
		Glide.with(activity).asBitmap().load(selectedUrl).apply(options.clone().override(400, 400)).listener(new LockScreenLoadListener(viewModel)).submit();
		Glide.with(activity).asBitmap().load(unselectedUrl).apply(options.clone().override(400, 400)).listener(new PreviewLoadListener(viewModel)).submit();
	}

	// Requests background, thumbnail and every comma-separated button image as bitmaps; results go to the view model.
	public final void loadButtonImages() {
		if (this.item.id == 0) {
			CreateNewPatternActivity.getViewModel(activity).loadingState.start();
		}
		PatternViewModel viewModel = CreateNewPatternActivity.getViewModel(activity);
		CreateNewPatternActivity activity = this.activity;
		ThemeModel item = this.item;
		String backgroundUrl = item.backgroundUrl;
		String thumbnailUrl = item.thumbnailUrl;
		String buttonUrls = item.getButtonList(false);
		RequestOptions options = new RequestOptions().downsample(DownsampleStrategy.FIT_CENTER).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
		Glide.with(activity).asBitmap().load(backgroundUrl).apply(options).listener(new BackgroundLoadListener(viewModel)).submit();
		Glide.with(activity).asBitmap().load(thumbnailUrl).apply(options).listener(new ThumbnailBitmapListener(viewModel)).submit();
		Ref.IntRef counter = new Ref.IntRef();
		ArrayList<String> urls = new ArrayList<>();
		// Kotlin split with limit 0 keeps every piece, and the empty pieces are dropped here, so
		// "a,,b" gives urls [a, b].
		for (String url : kotlin.text.StringsKt.split(buttonUrls, new String[]{","}, false, 0)) {
			if (!TextUtils.isEmpty(url)) {
				urls.add(url);
			}
		}
		// one slot per button image, filled as each load finishes
		ArrayList<Bitmap> bitmaps = new ArrayList<>();
		for (String url : urls) {
			bitmaps.add(null);
		}
		// Each listener gets the shared counter, the shared slot list, its own index and the URL
		// list, so for [a, b] the listeners get indexes 0 and 1.
		int index = 0;
		for (String url : urls) {
			Glide.with(activity).asBitmap().load(url).apply(options.clone().override(400, 400))
					.listener(new ButtonLoadListener(viewModel, counter, bitmaps, index, urls)).submit();
			index++;
		}
	}
}
