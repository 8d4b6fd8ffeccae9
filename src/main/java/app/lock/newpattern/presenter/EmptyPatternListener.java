/*
 * Listener for PatternLockView whose four callbacks all do nothing, so a subclass overrides only
 * the events it handles.
 */
package app.lock.newpattern.presenter;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

public class EmptyPatternListener implements PatternLockViewListener {
	@Override
	public void onStarted() {
	}

	@Override
	public void onProgress(List<PatternLockView.Dot> progressPattern) {
	}

	@Override
	public void onComplete(List<PatternLockView.Dot> pattern) {
	}

	@Override
	public void onCleared() {
	}
}
