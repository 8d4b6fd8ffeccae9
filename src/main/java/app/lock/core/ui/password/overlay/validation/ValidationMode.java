package app.lock.core.ui.password.overlay.validation;

/** What the lock screen asks for: the pattern or the PIN. */
public enum ValidationMode {
    TYPE_PATTERN,
    TYPE_PIN
}
