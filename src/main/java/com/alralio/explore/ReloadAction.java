/*
 * Wraps a MainActivity in a no-argument Kotlin function that calls hideSearch on it and returns
 * Unit each time it is invoked.
 */
package com.alralio.explore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final MainActivity activity;
    public ReloadAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.hideSearch();
        return Unit.INSTANCE;
    }
}
