package app.overlay.validation.listeners;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.andrognito.patternlockview.PatternLockView;
import com.evtanix.applock.R;

import app.config.preferences.AppLockerPreferences;
import app.data.db.pattern.PatternDao;
import app.data.db.pattern.PatternList;
import app.lock.core.ui.password.overlay.validation.ValidationMode;
import app.lock.core.ui.password.overlay.validation.ValidationState;
import app.ui.base.viewmodel.ViewModelWithDisposables;
import app.util.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.config.storage.IntruderCamera;
import app.lock.core.events.ValidationEvent;

import java.util.List;

/**
 * The lock screen's check: a drawn pattern against the saved one, or the PIN view's verdict, each
 * published as a ValidationState.
 */
public final class ValidationViewModel extends ViewModelWithDisposables {
    public final AppLockerPreferences credentials;
    public final PatternDao patternDao;
    public final ValidationMode validationMode;
    public final MutableLiveData<ValidationState> stateLiveData = new MutableLiveData<>();
    /** Wrong entries in a row: the third offers recovery, the fifth shows the failure dialog. */
    public static final int RECOVERY_AFTER = 3;
    public static final int FAILED_MORE_AFTER = 5;
    public final MutableLiveData<ValidationEvent> eventLiveData = new MutableLiveData<>();
    private int wrongEntries;
    private final Application application;
    private String packageName = "";
    private boolean intruderPhotoTaken;

    public ValidationViewModel(Application application, AppLockerPreferences credentials, PatternDao patternDao) {
        this.application = application;
        this.credentials = credentials;
        this.patternDao = patternDao;
        validationMode = credentials.hasPin() ? ValidationMode.TYPE_PIN : ValidationMode.TYPE_PATTERN;
        stateLiveData.setValue(new ValidationState(validationMode, null, credentials.hasPattern(), credentials.hasPin(), 0));
    }

    /** Compares the drawn pattern with the saved one; no state is published while none is saved. */
    public void checkPattern(List<PatternLockView.Dot> dots) {
        String drawn = new PatternList(ViewUtils.toPatternDots(dots)).payload;
        disposables.add(patternDao.getPattern()
                .map(PayloadExtractor.INSTANCE)
                .map(drawn::equals)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ValidationStateConsumer(this), IgnoreErrorConsumer.INSTANCE));
    }

    /** The PIN view's verdict on the code entered. */
    public void onPinChecked(boolean right) {
        stateLiveData.setValue(new ValidationState(ValidationMode.TYPE_PIN, right, credentials.hasPattern(), credentials.hasPin(), 0));
    }

    /** A matching finger: the same verdict as the right pattern or PIN. */
    public void onFingerprintMatched() {
        stateLiveData.setValue(new ValidationState(validationMode, true, credentials.hasPattern(), credentials.hasPin(), 0));
    }

    /** Counts a wrong entry and raises the event it leads to. */
    public void onWrongEntry() {
        wrongEntries++;
        if (wrongEntries == RECOVERY_AFTER) {
            eventLiveData.setValue(ValidationEvent.SHOW_RECOVERY);
        } else if (wrongEntries >= FAILED_MORE_AFTER) {
            wrongEntries = 0;
            eventLiveData.setValue(ValidationEvent.FAILED_MORE);
        }
    }

    /** The saved PIN, encoded, that the PIN view checks against. */
    public String getPassword() {
        return credentials.getPin();
    }

    public String getErrorMessage() {
        return application.getString(validationMode == ValidationMode.TYPE_PIN
                ? R.string.overlay_prompt_pin_title_wrong : R.string.overlay_prompt_pattern_title_wrong);
    }

    /**
     * The package whose unlock failed last, for the intruder record: with intruder photos on, the
     * first wrong entry on this lock screen takes one.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (!intruderPhotoTaken && credentials.isIntruderEnabled()) {
            intruderPhotoTaken = true;
            IntruderCamera.capture(application, packageName);
        }
    }
}
