package app.data.db.pattern;

/** The stored row of the unlock pattern. */
public final class PatternListWrapper {
    public final PatternList data;

    public PatternListWrapper(PatternList data) {
        this.data = data;
    }
}
