/*
 * Holds first-run setup state: a two-step pattern entry (draw, then draw again to confirm) and a
 * super-password check. Each pattern step publishes a CreateNewPatternViewState event through
 * viewState. PatternSetupRunnable and PasswordSaveRunnable read the stored lists and superPassword
 * later to do the saving.
 */
package app.lock.ui.first.pattern;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;

import app.data.db.pattern.PatternDao;
import app.database.DatabaseHelper;
import app.lock.newpattern.presenter.CreateNewPatternViewState;
import app.lock.newpattern.presenter.PatternViewModel;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.config.PasswordValidator;
import app.config.preferences.AppLockerPreferences;
import app.lock.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public final class PatternSetupViewModel extends ViewModelWithDisposables {
    public final AppLockerPreferences appLockerPreferences;
    public final DatabaseHelper appLockHelper;
    /**
     * Copy of the confirming draw, set only when it matches patternPoints.
     */
    public ArrayList<PatternLockView.Dot> confirmPatternPoints;
    /**
     * Copy of the first pattern; while it is empty, the wizard is on the first step.
     */
    public ArrayList<PatternLockView.Dot> patternPoints;
    public final PatternDao patternDao;
    /**
     * This class only sets it to empty; PasswordSaveRunnable saves whatever it holds when that
     * task runs.
     */
    public String superPassword;
    public final MutableLiveData<CreateNewPatternViewState> viewState;

    public PatternSetupViewModel(PatternDao patternDao, AppLockerPreferences appLockerPreferences, DatabaseHelper appLockHelper) {
        super();
        this.patternDao = patternDao;
        this.appLockerPreferences = appLockerPreferences;
        this.appLockHelper = appLockHelper;
        this.patternPoints = new ArrayList<>();
        this.confirmPatternPoints = new ArrayList<>();
        this.superPassword = "";
        // setValue must run on the main thread, so the view model has to be built there; a new
        // observer first receives INITIALIZE.
        MutableLiveData<CreateNewPatternViewState> liveData = new MutableLiveData<>();
        liveData.setValue(new CreateNewPatternViewState(PatternViewModel.PatternEvent.INITIALIZE));
        this.viewState = liveData;
    }

    /** A pattern drawn in the wizard: first the new pattern, then the same again to confirm it. */
    public final void onPatternDrawn(List<PatternLockView.Dot> dots) {
        // The step comes from stored state: an empty patternPoints means this is the first draw.
        boolean confirming = !patternPoints.isEmpty();
        PatternViewModel.PatternEvent event;
        // A short draw stores nothing. On the confirm step the first pattern is kept, so the user
        // can retry the confirmation.
        if (dots.size() < PatternViewModel.PatternEvent.MIN_DOTS) {
            event = confirming ? PatternViewModel.PatternEvent.SECOND_TOO_SHORT : PatternViewModel.PatternEvent.FIRST_TOO_SHORT;
        } else if (!confirming) {
            // Copied into a new list, so later changes to the caller's list do not alter the saved
            // pattern.
            patternPoints = new ArrayList<>(dots);
            event = PatternViewModel.PatternEvent.FIRST_COMPLETED;
        } else if (dots.equals(patternPoints)) {
            confirmPatternPoints = new ArrayList<>(dots);
            event = PatternViewModel.PatternEvent.SECOND_COMPLETED;
        } else {
            // patternPoints is kept, so the next draw is again treated as a confirmation.
            event = PatternViewModel.PatternEvent.ERROR;
        }
        viewState.setValue(new CreateNewPatternViewState(event));
    }

    /** Starts over: the first pattern is dropped. */
    public final void resetPattern() {
        // Clearing both lists sends onPatternDrawn back to the first step.
        patternPoints.clear();
        confirmPatternPoints.clear();
        viewState.setValue(new CreateNewPatternViewState(PatternViewModel.PatternEvent.INITIALIZE));
    }

    public final boolean validateSuperPassword(Context context, String superPassword, String confirmSuperPassword) {
        int messageRes;
        // Example: result 12, like any unlisted code, falls to default and shows message 12; only
        // 13 returns true without a toast.
        switch (PasswordValidator.validatePassword(superPassword, confirmSuperPassword)) {
            case 0:
                messageRes = R.string.msg_validate_password_0;
                break;
            case 1:
                messageRes = R.string.msg_validate_password_1;
                break;
            case 2:
                messageRes = R.string.msg_validate_password_2;
                break;
            case 3:
                messageRes = R.string.msg_validate_password_3;
                break;
            case 4:
                messageRes = R.string.msg_validate_password_4;
                break;
            case 5:
                messageRes = R.string.msg_validate_password_5;
                break;
            case 6:
                messageRes = R.string.msg_validate_password_6;
                break;
            case 7:
                messageRes = R.string.msg_validate_password_7;
                break;
            case 8:
                messageRes = R.string.msg_validate_password_8;
                break;
            case 9:
                messageRes = R.string.msg_validate_password_9;
                break;
            case 10:
                messageRes = R.string.msg_validate_password_10;
                break;
            case 11:
                messageRes = R.string.msg_validate_password_11;
                break;
            case 13:
                // 13 means the password is valid
                return true;
            default:
                messageRes = R.string.msg_validate_password_12;
                break;
        }
        ToastUtils.show(context, messageRes, 2);
        return false;
    }
}
