/*
 * Wraps a one-argument callback so that any Exception it throws is swallowed and Unit is always
 * returned.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SafeCallback extends Lambda implements Function1 {
    public final Function1<Object, Unit> callback;

    public SafeCallback(Function1<Object, Unit> callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object param) {
        // Only Exception subclasses are caught; an Error thrown by the callback still propagates.
        try {
            callback.invoke(param);
        } catch (Exception e) {
            // Exceptions thrown by the callback are ignored.
        }
        return Unit.INSTANCE;
    }
}
