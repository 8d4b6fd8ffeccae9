package app.lock.core.ui.password.overlay.validation;

/**
 * One result of the lock screen: null while it prompts, TRUE for the right pattern or PIN, FALSE
 * for a wrong one. With neither a pattern nor a PIN saved there is nothing to check against, so
 * the screen should lead on to setting one up.
 */
public final class ValidationState {
    public final ValidationMode mode;
    public final Boolean result;
    public final boolean hasPattern;
    public final boolean hasPin;
    public final boolean shouldRedirect;

    /** The last argument is the defaults mask of the generated call sites; it is not used. */
    public ValidationState(ValidationMode mode, Boolean result, boolean hasPattern, boolean hasPin, int defaultsMask) {
        this.mode = mode;
        this.result = result;
        this.hasPattern = hasPattern;
        this.hasPin = hasPin;
        this.shouldRedirect = !hasPattern && !hasPin;
    }
}
