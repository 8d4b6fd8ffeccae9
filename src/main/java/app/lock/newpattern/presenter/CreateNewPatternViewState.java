package app.lock.newpattern.presenter;

import android.content.Context;

import com.evtanix.applock.R;

import kotlin.NoWhenBranchMatchedException;

/**
 * Immutable wrapper around one PatternEvent. Two states are equal exactly when they hold the same
 * event, so observers can compare them by value.
 */
public final class CreateNewPatternViewState {

	public final PatternViewModel.PatternEvent patternEvent;

	public CreateNewPatternViewState(PatternViewModel.PatternEvent patternEvent) {
		this.patternEvent = patternEvent;
	}

	// Cases follow the declaration order of PatternEvent.
	public final String getTitle(Context context) {
		String title;
		// Inserting or reordering PatternEvent constants shifts these ordinals and silently
		// changes which title is shown.
		switch (this.patternEvent.ordinal()) {
			case 0:
				title = context.getString(R.string.pattern_connect_at_least_4_dots);
				break;

			case 1:
				title = context.getString(R.string.redraw_pattern_title);
				break;

			case 2:
				title = context.getString(R.string.create_pattern_successful);
				break;

			case 3:
				title = context.getString(R.string.recreate_pattern_error);
				break;

			case 4:
			case 5:
				title = context.getString(R.string.pattern_connect_at_least_4_dots);
				break;

			default:
				// Reached only when PatternEvent has more than six constants.
				throw new NoWhenBranchMatchedException();
		}
		return title;
	}

	// Cases follow the declaration order of PatternEvent.
	public final String getMessage(Context context) {
		String message;
		// Events 4 and 5 reuse the messages of events 0 and 1.
		switch (this.patternEvent.ordinal()) {
			case 0:
				message = context.getString(R.string.pattern_draw_your_unlock_pattern);
				break;
			case 1:
				message = context.getString(R.string.pattern_confirm_your_pattern);
				break;
			case 2:
				message = context.getString(R.string.create_pattern_completed);
				break;
			case 3:
				message = context.getString(R.string.pattern_confirm_your_pattern);
				break;
			case 4:
				message = context.getString(R.string.pattern_draw_your_unlock_pattern);
				break;
			case 5:
				message = context.getString(R.string.pattern_confirm_your_pattern);
				break;

			default:
				throw new NoWhenBranchMatchedException();
		}
		return message;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CreateNewPatternViewState)) {
			return false;
		}

		CreateNewPatternViewState that = (CreateNewPatternViewState) o;

		// A reference comparison is enough because enum constants are singletons.
		return patternEvent == that.patternEvent;
	}

	@Override
	public int hashCode() {
		return patternEvent.hashCode();
	}

	@Override
	public String toString() {
		return "CreateNewPatternViewState(patternEvent=" + patternEvent + ")";
	}
}
