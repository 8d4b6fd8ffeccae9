/*
 * Turns a drawn pattern into dots with ViewUtils.toPatternDots, wraps them in PatternList and
 * PatternListWrapper, and publishes the result on the view model's patternLiveData.
 */
package app.lock.newpattern.presenter;

import java.util.List;

import app.data.db.pattern.PatternList;
import app.data.db.pattern.PatternListWrapper;
import app.util.ViewUtils;

public final class PatternSaveRunnable implements Runnable {
	public final List pattern;
	public final PatternViewModel viewModel;

	public PatternSaveRunnable(List pattern, PatternViewModel viewModel) {
		this.pattern = pattern;
		this.viewModel = viewModel;
	}

	@Override
	public final void run() {
		List pattern = this.pattern;
		PatternViewModel viewModel = this.viewModel;
		PatternListWrapper patternListWrapper = new PatternListWrapper(new PatternList(ViewUtils.toPatternDots(pattern)));
		// postValue works from any thread and delivers the value to observers on the main thread.
		viewModel.patternLiveData.postValue(patternListWrapper);
	}
}
