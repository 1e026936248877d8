package app.explore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

import app.util2.n_2;
import pa.k_2;

public final class ActivityStackTracker implements Application.ActivityLifecycleCallbacks {
    public final Stack<n_2> activityStack;

    public ActivityStackTracker() {
        activityStack = new Stack<n_2>();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        k_2.e(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        k_2.e(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        k_2.e(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        k_2.e(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        k_2.e(activity, "activity");
        k_2.e(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        k_2.e(activity, "activity");
        // The same n_2.a value is pushed on every start, so entries count started activities
        // without identifying them.
        activityStack.push(n_2.a);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        k_2.e(activity, "activity");
        // Each stop pops one entry. A stop with no matching start throws EmptyStackException.
        activityStack.pop();
    }
}
