package app.lock.newpattern.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import java.util.ArrayList;

import app.config.image.ImageLoadListener;
import app.lock.theme.model.ThemeModel;

/**
 * Runs after the theme's first image load and chooses the next step by theme type. Type 1 requests
 * selected and unselected images. Type 2 requests button images. Type 3 goes straight to saving.
 * Any other type does nothing.
 */
public final class PatternImageLoader implements ImageLoadListener {
	public final ThemeModel item;
	public final CreateNewPatternActivity activity;

	public PatternImageLoader(ThemeModel theme, CreateNewPatternActivity activity) {
		this.item = theme;
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
		boolean b = true;
		switch (this.item.type) {
			case 1:
				PatternViewModel viewModel = CreateNewPatternActivity.getViewModel(this.activity);
				String str = this.item.backgroundUrl;
				// A cached theme that has neither a selected nor an unselected path still needs
				// its images. If either path is set, saving starts instead.
				if (viewModel.findCachedTheme(str, this.item.thumbnailUrl) != null) {
					ThemeModel copy = this.item;
					CreateNewPatternActivity activity = this.activity;
					if (TextUtils.isEmpty(copy.selectedPath) && TextUtils.isEmpty(copy.unselectedPath)) {
						loadSelectedImages();
					} else {
						CreateNewPatternActivity.startSaving(activity);
					}
					// Clearing b skips the fallback below, so images are requested at most once
					// per call.
					b = false;
				}
				if (b) {
					loadSelectedImages();
				}
				return;
			case 2:
				PatternViewModel viewModel2 = CreateNewPatternActivity.getViewModel(this.activity);
				String str2 = this.item.backgroundUrl;
				if (viewModel2.findCachedTheme(str2, this.item.thumbnailUrl) != null) {
					ThemeModel copy2 = this.item;
					CreateNewPatternActivity activity2 = this.activity;
					if (TextUtils.isEmpty(copy2.selectedPath) && TextUtils.isEmpty(copy2.unselectedPath)) {
						loadButtonImages();
					} else {
						// For type 2, a cached theme with stored paths only dismisses the loading
						// dialog.
						activity2.runOnUiThread(new DismissDialogRunnable(activity2));
					}
					b = false;
				}
				if (b) {
					loadButtonImages();
				}
				return;
			case 3:
				PatternViewModel viewModel3 = CreateNewPatternActivity.getViewModel(this.activity);
				String str3 = this.item.backgroundUrl;
				if (viewModel3.findCachedTheme(str3, this.item.thumbnailUrl) != null) {
					ThemeModel copy3 = this.item;
					CreateNewPatternActivity activity3 = this.activity;
					if (TextUtils.isEmpty(copy3.selectedPath) && TextUtils.isEmpty(copy3.unselectedPath)) {
						CreateNewPatternActivity.startSaving(this.activity);
					} else {
						// For type 3, a cached theme with stored paths posts PatternErrorRunnable
						// instead of saving.
						activity3.runOnUiThread(new PatternErrorRunnable(activity3));
					}
					b = false;
				}
				if (b) {
					CreateNewPatternActivity.startSaving(this.activity);
				}
				return;
			default:
				return;
		}
	}

	@Override
	public void onFailure() {
		CreateNewPatternActivity activity;

		activity = this.activity;
		int i = CreateNewPatternActivity.REQUEST_CODE;
		// A failure does two things: it shows the image error, and it also posts
		// PatternFailedRunnable to the UI thread.
		activity.showImageError();

		activity = this.activity;
		activity.runOnUiThread(new PatternFailedRunnable(activity));
	}

	// Requests background, thumbnail, selected and unselected images as bitmaps; results go to the view model.
	public final void loadSelectedImages() {
		// loadingState is started here only for themes with id 0.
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
		// All four requests are issued together and may complete in any order. Each listener
		// reports to the view model on its own.
		d.e.a.h_2<Bitmap> backgroundRequest = d.e.a.b_2.e(activity).d().z(backgroundUrl);
		d.e.a.q.a<d.e.a.q.h_2> options = new d.e.a.q.h_2();
		d.e.a.m.u.c.l_2 downsampleStrategy = d.e.a.m.u.c.l_2.b;
		d.e.a.q.a backgroundOptions = (d.e.a.q.h_2) options.e(downsampleStrategy).n(true);
		d.e.a.m.s.k_2 diskCacheStrategy = d.e.a.m.s.k_2.a_4;
		backgroundRequest.a(backgroundOptions.d(diskCacheStrategy)).r(new BackgroundLoadListener(viewModel)).B();
		d.e.a.b_2.e(activity).d().z(thumbnailUrl).a(((d.e.a.q.h_2) new d.e.a.q.h_2().e(downsampleStrategy).n(true)).d(diskCacheStrategy)).r(new ThumbnailLoadListener(viewModel)).B();
		d.e.a.b_2.e(activity).d().z(selectedUrl).a(((d.e.a.q.h_2) new d.e.a.q.h_2().e(downsampleStrategy).n(true).d(diskCacheStrategy)).h(400, 400)).r(new SelectedLoadListener(viewModel)).B();
		d.e.a.b_2.e(activity).d().z(unselectedUrl).a(((d.e.a.q.h_2) new d.e.a.q.h_2().e(downsampleStrategy).n(true).d(diskCacheStrategy)).h(400, 400)).r(new UnselectedLoadListener(viewModel)).B();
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
		String buttonUrls = item.getButtonUrl(false);
		d.e.a.h_2<Bitmap> backgroundRequest = d.e.a.b_2.e(activity).d().z(backgroundUrl);
		d.e.a.q.a<d.e.a.q.h_2> options = new d.e.a.q.h_2();
		d.e.a.m.u.c.l_2 downsampleStrategy = d.e.a.m.u.c.l_2.b;
		d.e.a.q.a backgroundOptions = (d.e.a.q.h_2) options.e(downsampleStrategy).n(true);
		d.e.a.m.s.k_2 diskCacheStrategy = d.e.a.m.s.k_2.a_4;
		backgroundRequest.a(backgroundOptions.d(diskCacheStrategy)).r(new ButtonBackgroundLoadListener(viewModel)).B();
		d.e.a.b_2.e(activity).d().z(thumbnailUrl).a(((d.e.a.q.h_2) new d.e.a.q.h_2().e(downsampleStrategy).n(true)).d(diskCacheStrategy)).r(new ButtonThumbnailLoadListener(viewModel)).B();
		i.l.b.m counter = new i.l.b.m();
		ArrayList<String> urls = new ArrayList<>();
		// Empty pieces are dropped. "a.png,,b.png," yields two urls, and an empty buttonUrls
		// yields none, so no button request is made.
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
		// index ties each result to its slot in bitmaps, because loads may finish out of order.
		// All listeners share the same counter and urls.
		int index = 0;
		for (String url : urls) {
			d.e.a.b_2.e(activity).d().z(url)
					.a(((d.e.a.q.h_2) new d.e.a.q.h_2().e(d.e.a.m.u.c.l_2.b).n(true).d(d.e.a.m.s.k_2.a_4)).h(400, 400))
					.r(new ButtonLoadListener(viewModel, counter, bitmaps, index, urls)).B();
			index++;
		}
	}
}
