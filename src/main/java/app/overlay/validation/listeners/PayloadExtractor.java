/*
 * RxJava mapping step that unwraps a PatternListWrapper to its data.payload; a wrapper whose data
 * is null throws NullPointerException instead of emitting.
 */
package app.overlay.validation.listeners;

import app.data.db.pattern.PatternListWrapper;

import io.reactivex.functions.Function;

public final class PayloadExtractor implements Function {
    public static final PayloadExtractor INSTANCE = new PayloadExtractor();

    public PayloadExtractor() {
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        PatternListWrapper patternListWrapper = (PatternListWrapper) obj;
        return patternListWrapper.data.payload;
    }
}
