package app.lock.newpattern.presenter;

/** The steps of drawing a new pattern. */
public final class PatternViewModel {
    private PatternViewModel() {
    }

    /** In this order: CreateNewPatternViewState and the step observers switch on the ordinals. */
    public enum PatternEvent {
        /** Draw the pattern. */
        INITIALIZE,
        /** Drawn once; draw it again to confirm. */
        FIRST_COMPLETED,
        /** Confirmed with the same pattern. */
        SECOND_COMPLETED,
        /** The confirmation differs from the first pattern. */
        ERROR,
        /** The first pattern joins fewer than MIN_DOTS dots. */
        FIRST_TOO_SHORT,
        /** The confirmation joins fewer than MIN_DOTS dots. */
        SECOND_TOO_SHORT;

        public static final int MIN_DOTS = 4;
    }
}
