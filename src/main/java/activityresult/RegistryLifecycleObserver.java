package activityresult;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.HashMap;

/**
 * Attaches a key's callback while the owner is started and detaches it on stop. Results that
 * arrive while stopped are stored instead of delivered.
 */
public final class RegistryLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegistryLifecycleObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        ActivityResultRegistry activityResultRegistry = this.registry;
        String str = this.key;
        // Already-parsed results are delivered first, then raw stored ones are parsed by the
        // contract. Each is removed before its callback runs, so it is delivered once.
        if (equals) {
            activityResultRegistry.callbacksByKey.put(str, new ActivityResultRegistry.CallbackAndContract(this.callback, this.contract));
            HashMap hashMap = activityResultRegistry.pendingResults;
            if (hashMap.containsKey(str)) {
                Object obj = hashMap.get(str);
                hashMap.remove(str);
                this.callback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingResultData;
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                this.callback.onActivityResult(this.contract.parseResult(activityResult.resultCode, activityResult.data));
                return;
            }
            return;
        }
        if (!Lifecycle.Event.ON_STOP.equals(event)) {
            if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                activityResultRegistry.unregister(str);
                return;
            }
            return;
        }
        // Only the callback is dropped. The request code stays, so later results still map to this
        // key.
        activityResultRegistry.callbacksByKey.remove(str);
    }
}
