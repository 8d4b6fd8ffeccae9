/*
 * Immutable view state that wraps one PatternEvent and maps it to the title and message strings of
 * the pattern-creation screen. Equality, hash and text form depend only on the event, so two
 * states with the same event compare equal.
 */
package app.lock.newpattern.presenter;

import android.content.Context;

import com.evtanix.applock.R;

import kotlin.NoWhenBranchMatchedException;

public final class CreateNewPatternViewState {

	public final PatternViewModel.PatternEvent patternEvent;

	public CreateNewPatternViewState(PatternViewModel.PatternEvent patternEvent) {
		this.patternEvent = patternEvent;
	}

	/**
	 * INITIALIZE and both TOO_SHORT events share the connect-at-least-4-dots title, so only the
	 * message tells step one from step two.
	 */
	public final String getTitle(Context context) {
		String title;
		// A null patternEvent makes this switch throw NullPointerException. The default branch
		// only catches an enum value that has no case here.
		switch (this.patternEvent) {
			case INITIALIZE:
				title = context.getString(R.string.pattern_connect_at_least_4_dots);
				break;

			case FIRST_COMPLETED:
				title = context.getString(R.string.redraw_pattern_title);
				break;

			case SECOND_COMPLETED:
				title = context.getString(R.string.create_pattern_successful);
				break;

			case ERROR:
				title = context.getString(R.string.recreate_pattern_error);
				break;

			case FIRST_TOO_SHORT:
			case SECOND_TOO_SHORT:
				title = context.getString(R.string.pattern_connect_at_least_4_dots);
				break;

			default:
				throw new NoWhenBranchMatchedException();
		}
		return title;
	}

	public final String getMessage(Context context) {
		String message;
		// FIRST_TOO_SHORT and SECOND_TOO_SHORT reuse the messages of INITIALIZE and
		// FIRST_COMPLETED.
		switch (this.patternEvent) {
			case INITIALIZE:
				message = context.getString(R.string.pattern_draw_your_unlock_pattern);
				break;
			case FIRST_COMPLETED:
				message = context.getString(R.string.pattern_confirm_your_pattern);
				break;
			case SECOND_COMPLETED:
				message = context.getString(R.string.create_pattern_completed);
				break;
			case ERROR:
				// ERROR shows the same confirm message as FIRST_COMPLETED, so only the title marks
				// the failed redraw.
				message = context.getString(R.string.pattern_confirm_your_pattern);
				break;
			case FIRST_TOO_SHORT:
				message = context.getString(R.string.pattern_draw_your_unlock_pattern);
				break;
			case SECOND_TOO_SHORT:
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

		return patternEvent == that.patternEvent;
	}

	@Override
	public int hashCode() {
		// Throws NullPointerException if patternEvent is null, while equals treats two null events
		// as equal.
		return patternEvent.hashCode();
	}

	@Override
	public String toString() {
		return "CreateNewPatternViewState(patternEvent=" + patternEvent + ")";
	}
}
