/*
 * Ties a key's callback to a lifecycle. On ON_START the callback and contract go into the registry
 * and any stored results for the key are delivered. On ON_STOP the callback is removed, so
 * dispatchResult stores results that arrive while stopped. On ON_DESTROY the key is unregistered;
 * other events are ignored.
 */
package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean started = Lifecycle.Event.ON_START.equals(event);
        ActivityResultRegistry registry = this.registry;
        String key = this.key;
        if (started) {
            // This replaces whatever callback the key had, so the most recently started observer
            // receives the results.
            registry.callbacksByKey.put(key, new ActivityResultRegistry.CallbackAndContract(this.callback, this.contract));
            HashMap pendingResults = registry.pendingResults;
            if (pendingResults.containsKey(key)) {
                // The already-parsed result goes first, then the raw one parsed with this
                // observer's contract. Each is removed before delivery, so it is handed over at
                // most once.
                Object result = pendingResults.get(key);
                pendingResults.remove(key);
                this.callback.onActivityResult(result);
            }
            Bundle pendingResultData = registry.pendingResultData;
            ActivityResult activityResult = (ActivityResult) pendingResultData.getParcelable(key);
            if (activityResult != null) {
                pendingResultData.remove(key);
                this.callback.onActivityResult(this.contract.parseResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        if (!Lifecycle.Event.ON_STOP.equals(event)) {
            if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                registry.unregister(key);
                return;
            }
            return;
        }
        // Only the callback is removed. The request code and pending launch stay, so a result that
        // arrives before the next ON_START is kept, not lost.
        registry.callbacksByKey.remove(key);
    }
}
