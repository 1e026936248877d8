/*
 * Provides a one-argument Kotlin function, shared through INSTANCE, that casts its argument to
 * SyncState, otherwise ignores it, and returns Unit. An argument of another type makes the cast
 * throw ClassCastException.
 */
package com.alralio.explore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.sync.SyncState;

public final class ReturnUnitLambda extends Lambda implements Function1 {
    public static final ReturnUnitLambda INSTANCE = new ReturnUnitLambda(1);
    public ReturnUnitLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        SyncState syncState = (SyncState) value;
        return Unit.INSTANCE;
    }
}
