/*
 * Counts how many activities are currently started by listening to application lifecycle
 * callbacks. Each start pushes an entry onto activityStack and each stop pops one, so
 * activityStack.size() is the number of started, not yet stopped activities. The other callbacks
 * only check that their arguments are non-null. Starts and stops must arrive in pairs for the
 * count to stay correct.
 */
package app.explore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Only the size carries meaning: it goes from 0 to 1 when the first activity starts and back
     * to 0 when the last one stops.
     */
    public final Stack<Unit> activityStack;

    public ActivityStackTracker() {
        activityStack = new Stack<Unit>();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The same Unit.INSTANCE value is pushed on every start, so entries count started activities
        // without identifying them.
        activityStack.push(Unit.INSTANCE);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Stack.pop throws EmptyStackException if a stop arrives while the stack is empty, for
        // example for an activity that started before this tracker was registered.
        activityStack.pop();
    }
}
