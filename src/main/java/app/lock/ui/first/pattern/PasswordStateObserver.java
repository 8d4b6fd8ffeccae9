/*
 * Observes CreateNewPatternViewState values and updates the first-run screen for each
 * PatternEvent. INITIALIZE and FIRST_TOO_SHORT select the first step indicator. SECOND_TOO_SHORT
 * and the final catch-all branch select the second. SECOND_COMPLETED hands over to the activity's
 * showCompleted. The title and message are then set from the state for every event.
 */
package app.lock.ui.first.pattern;

import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;

import com.evtanix.applock.R;
import com.evtanix.applock.ui.activity.first.FirstAllActivity;

import app.lock.newpattern.presenter.CreateNewPatternViewState;
import app.lock.newpattern.presenter.PatternViewModel;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordStateObserver implements Observer {
  public PasswordStateObserver(FirstAllActivity activity) {
    this.activity = activity;
  }


  public final FirstAllActivity activity;



  @Override
  public final void onChanged(Object b) {
    ObjectAnimator colorAnimator;
    FirstAllActivity firstSetup = this.activity;
    // The LiveData value arrives untyped, so any object that is not a CreateNewPatternViewState
    // throws ClassCastException here.
    CreateNewPatternViewState createPinViewState = (CreateNewPatternViewState) b;
    Intrinsics.checkNotNullParameter(firstSetup, "this$0");

    // Only patternEvent chooses the branch; the rest of the state is read solely for the title and
    // message.
    PatternViewModel.PatternEvent viewState = createPinViewState.patternEvent;

    // Highlight the current step and react to the pin creation event
    if (viewState == PatternViewModel.PatternEvent.INITIALIZE) {
      ((ImageView) firstSetup.findViewById(R.id.imageCreate1)).setSelected(true);
      ((ImageView) firstSetup.findViewById(R.id.imageCreate2)).setSelected(false);
    } else if (viewState == PatternViewModel.PatternEvent.SECOND_COMPLETED) {

      // SECOND_COMPLETED only calls showCompleted and leaves the step indicators unchanged.
      firstSetup.showCompleted();

    } else if (viewState == PatternViewModel.PatternEvent.ERROR) {
      // colorAnimator is started without a null check, so the activity must have created it before
      // ERROR or either too-short event is posted.
      colorAnimator = firstSetup.colorAnimator;

      // ERROR, FIRST_TOO_SHORT and SECOND_TOO_SHORT all start colorAnimator; FIRST_TOO_SHORT also
      // selects step one, and SECOND_TOO_SHORT selects step two.
      colorAnimator.start();
    } else if (viewState == PatternViewModel.PatternEvent.FIRST_TOO_SHORT) {
      ((ImageView) firstSetup.findViewById(R.id.imageCreate1)).setSelected(true);

      ((ImageView) firstSetup.findViewById(R.id.imageCreate2)).setSelected(false);
      colorAnimator = firstSetup.colorAnimator;

      colorAnimator.start();
    } else if (viewState == PatternViewModel.PatternEvent.SECOND_TOO_SHORT) {

      ((ImageView) firstSetup.findViewById(R.id.imageCreate1)).setSelected(false);
      ((ImageView) firstSetup.findViewById(R.id.imageCreate2)).setSelected(true);

      // Unlike FIRST_TOO_SHORT, this branch clears the first indicator before starting the
      // animation.
      colorAnimator = firstSetup.colorAnimator;
      colorAnimator.start();
    } else {

      ((ImageView) firstSetup.findViewById(R.id.imageCreate1)).setSelected(false);

      ((ImageView) firstSetup.findViewById(R.id.imageCreate2)).setSelected(true);
      // Reached for FIRST_COMPLETED; only this branch makes tvReset visible.
      AppCompatButton tvReset = (AppCompatButton) firstSetup.findViewById(R.id.tvReset);

      // The check throws at once if the layout has no tvReset, instead of passing null to
      // ViewUtils.show.
      Intrinsics.checkNotNullExpressionValue(tvReset, "tvReset");

      ViewUtils.show(tvReset);

    }
    // These two lines run after every branch, SECOND_COMPLETED included, so the text for each
    // state replaces whatever the screen showed before.
    TextView tvTitle = (TextView) firstSetup.findViewById(R.id.tvTitle);
    tvTitle.setText(createPinViewState.getTitle(firstSetup));

    ((TextView) firstSetup.findViewById(R.id.tvMessage)).setText(createPinViewState.getMessage(firstSetup));
  }
}
