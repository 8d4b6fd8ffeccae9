/*
 * Wraps one non-null text message that the base screens receive as a sticky event.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;

public final class EventMessage {

    public String message = "";

    public EventMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
    }
}
