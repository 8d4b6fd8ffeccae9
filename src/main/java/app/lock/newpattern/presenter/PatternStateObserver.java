/*
 * Observes CreateNewPatternViewState values and updates the pattern-creation screen. The switch
 * sets the two step indicators, the tvReset visibility and the error color animation. Then the
 * title and message texts are refreshed, and a completed second pattern moves on. The state is
 * read once per change, and nothing is kept between calls.
 */
package app.lock.newpattern.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.password.newpattern.CreateNewPatternActivity;

import app.util.ViewUtils;

public final class PatternStateObserver implements Observer {
	public final CreateNewPatternActivity activity;

	public PatternStateObserver(CreateNewPatternActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		CreateNewPatternActivity activity = this.activity;
		// A value of another type throws ClassCastException, and a null value throws
		// NullPointerException at the switch.
		CreateNewPatternViewState state = (CreateNewPatternViewState) obj;
		switch (state.patternEvent) {
			// INITIALIZE and FIRST_TOO_SHORT mark step one and show tvReset. SECOND_TOO_SHORT and the
			// default mark step two and hide it. ERROR only runs colorAnimator and leaves the
			// indicators alone.
			case INITIALIZE:
				((ImageView) activity.findViewById(R.id.imageCreate1)).setSelected(true);
				((ImageView) activity.findViewById(R.id.imageCreate2)).setSelected(false);
				TextView tvReset = (TextView) activity.findViewById(R.id.tvReset);
				ViewUtils.show(tvReset);
				break;

			case ERROR:
				activity.colorAnimator.start();
				break;

			case FIRST_TOO_SHORT:
				((ImageView) activity.findViewById(R.id.imageCreate1)).setSelected(true);
				((ImageView) activity.findViewById(R.id.imageCreate2)).setSelected(false);
				TextView tvReset2 = (TextView) activity.findViewById(R.id.tvReset);
				ViewUtils.show(tvReset2);
				activity.colorAnimator.start();
				break;

			case SECOND_TOO_SHORT:
				((ImageView) activity.findViewById(R.id.imageCreate1)).setSelected(false);
				((ImageView) activity.findViewById(R.id.imageCreate2)).setSelected(true);
				TextView tvReset4 = (TextView) activity.findViewById(R.id.tvReset);
				ViewUtils.hide(tvReset4);
				activity.colorAnimator.start();
				break;

			// FIRST_COMPLETED and SECOND_COMPLETED reach this branch, so both show step two.
			default:
				((ImageView) activity.findViewById(R.id.imageCreate1)).setSelected(false);
				((ImageView) activity.findViewById(R.id.imageCreate2)).setSelected(true);
				TextView tvReset3 = (TextView) activity.findViewById(R.id.tvReset);
				ViewUtils.hide(tvReset3);
				break;
		}
		View view = activity.findViewById(R.id.patternLockView);
		// The texts change only while patternLockView is VISIBLE and isDialogShowing is false.
		// Otherwise the old texts stay, though the indicators above are still updated.
		if ((view.getVisibility() == View.VISIBLE) && !activity.isDialogShowing) {
			((TextView) activity.findViewById(R.id.tvTitle)).setText(state.getMessage(activity));
			((TextView) activity.findViewById(R.id.tvMessage)).setText(state.getTitle(activity));
		}
		// This runs after the text update, so on SECOND_COMPLETED the success texts are set, when
		// visible, before navigateToNext is called.
		if (state.patternEvent == PatternViewModel.PatternEvent.SECOND_COMPLETED) {
			activity.navigateToNext();
		}
	}
}
