package app.lock.newpattern.presenter;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

/**
 * Every callback is a no-op. Subclasses override only the callbacks they need.
 */
public class EmptyPatternListener implements d.b.a.c.a {
	@Override
	public void b(boolean b) {
	}

	@Override
	public void c(List<PatternLockView.a> list) {
	}

	@Override
	public void d() {
	}

	@Override
	public void e() {
	}
}
