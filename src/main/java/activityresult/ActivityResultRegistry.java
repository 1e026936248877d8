/*
 * Routes activity results back to callbacks by string key. register gives each key a random
 * request code and stores its callback and contract. A launcher marks the key pending and calls
 * the subclass's startActivityForRequest with that code. dispatchResult maps the code back to the
 * key and either parses and delivers the result or stores it raw. Stored results are parsed by the
 * contract and delivered the next time a callback is registered for the key.
 */
package activityresult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.util.StringBuilders;

public abstract class ActivityResultRegistry {
    private static final String LOG_TAG = "ActivityResultRegistry";
    /**
     * Maps request code to key; keyToRequestCode holds the inverse, and generateRequestCode keeps
     * the two in step.
     */
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap keyToLifecycleContainers = new HashMap();
    /**
     * Keys launched and still waiting for a result. Each launch adds one entry and each delivered
     * result removes one, so a key launched twice appears twice.
     */
    public ArrayList<String> pendingKeys = new ArrayList<>();
    public final transient HashMap callbacksByKey = new HashMap();
    /**
     * Results already produced for the callback, delivered as they are. pendingResultData instead
     * holds raw ActivityResult values that still need the contract's parseResult.
     */
    public final HashMap pendingResults = new HashMap();
    public final Bundle pendingResultData = new Bundle();

    public static final class CallbackAndContract<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> callback, ActivityResultContract<?, O> contract) {
            this.callback = callback;
            this.contract = contract;
        }
    }

    public static final class LifecycleContainer {
        public final Lifecycle lifecycle;
        public final ArrayList<LifecycleEventObserver> observers;

        public LifecycleContainer(Lifecycle lifecycle) {
            this.lifecycle = lifecycle;
            this.observers = new ArrayList<>();
        }
    }

    /**
     * Supplied by the subclass to start the request; requestCode is the value generateRequestCode
     * assigned to the launcher's key.
     */
    public abstract void startActivityForRequest(int requestCode, ActivityResultContract contract, @SuppressLint({"UnknownNullness"}) Object input);

    public final RegisteredResultLauncher register(String key, ActivityResultContract contract, ActivityResultCallback callback) {
        generateRequestCode(key);
        this.callbacksByKey.put(key, new CallbackAndContract(callback, contract));
        // Results stored before registration are delivered at once: first the already-parsed one,
        // then the raw one after parsing with the new contract.
        if (this.pendingResults.containsKey(key)) {
            Object result = this.pendingResults.get(key);
            this.pendingResults.remove(key);
            callback.onActivityResult(result);
        }
        ActivityResult activityResult = (ActivityResult) this.pendingResultData.getParcelable(key);
        if (activityResult != null) {
            this.pendingResultData.remove(key);
            callback.onActivityResult(contract.parseResult(activityResult.resultCode, activityResult.data));
        }
        return new RegisteredResultLauncher(this, key, contract);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        CallbackAndContract callbackAndContract;
        ActivityResultCallback callback;
        // A code this registry never assigned returns false; every other path returns true.
        String key = (String) this.requestCodeToKey.get(requestCode);
        if (key == null) {
            return false;
        }
        CallbackAndContract registered = (CallbackAndContract) this.callbacksByKey.get(key);
        // Results are stored instead of delivered when there is no entry, its callback is null, or
        // the key was not launched. A new raw result replaces any already-parsed one for the key.
        if (registered == null || (callback = (callbackAndContract = registered).callback) == null || !this.pendingKeys.contains(key)) {
            // No active receiver: keep the result until a callback is registered
            this.pendingResults.remove(key);
            this.pendingResultData.putParcelable(key, new ActivityResult(resultCode, intent));
            return true;
        }
        callback.onActivityResult(callbackAndContract.contract.parseResult(resultCode, intent));
        // One pending entry is cleared only after delivery; if the callback throws, the key stays
        // pending.
        this.pendingKeys.remove(key);
        return true;
    }

    public final void generateRequestCode(String key) {
        // A key that already has a code keeps it, so registering the same key again reuses its
        // request code.
        if (this.keyToRequestCode.get(key) != null) {
            return;
        }
        // draw is in [0, 2147418112), so the code lies in [65536, 2147483647]: draw 0 gives 65536,
        // and the largest draw gives Integer.MAX_VALUE. A code already in use triggers a fresh
        // draw.
        int draw = kotlin.random.Random.Default.nextInt(2147418112);
        while (true) {
            // Request codes start above the lower 16 bits
            int requestCode = draw + 65536;
            if (!this.requestCodeToKey.containsKey(Integer.valueOf(requestCode))) {
                this.requestCodeToKey.put(Integer.valueOf(requestCode), key);
                this.keyToRequestCode.put(key, Integer.valueOf(requestCode));
                return;
            } else {
                draw = kotlin.random.Random.Default.nextInt(2147418112);
            }
        }
    }

    public final void unregister(String key) {
        Integer requestCode;
        // While a launch is pending, the code-to-key mapping is kept. The result can then still be
        // found by dispatchResult and stored, and the call does not return false.
        if (!this.pendingKeys.contains(key) && (requestCode = (Integer) this.keyToRequestCode.remove(key)) != null) {
            this.requestCodeToKey.remove(requestCode);
        }
        this.callbacksByKey.remove(key);
        if (this.pendingResults.containsKey(key)) {
            StringBuilder message = StringBuilders.of("Dropping pending result for request ", key, ": ");
            message.append(this.pendingResults.get(key));
            Log.w(LOG_TAG, message.toString());
            this.pendingResults.remove(key);
        }
        if (this.pendingResultData.containsKey(key)) {
            StringBuilder message = StringBuilders.of("Dropping pending result for request ", key, ": ");
            message.append((Object) this.pendingResultData.getParcelable(key));
            Log.w(LOG_TAG, message.toString());
            this.pendingResultData.remove(key);
        }
        // Observers registered for the key are passed to lifecycle.removeObserver, then the key's container is
        // dropped.
        LifecycleContainer lifecycleContainer = (LifecycleContainer) this.keyToLifecycleContainers.get(key);
        if (lifecycleContainer != null) {
            Iterator observers = lifecycleContainer.observers.iterator();
            while (observers.hasNext()) {
                lifecycleContainer.lifecycle.removeObserver((LifecycleEventObserver) observers.next());
            }
            lifecycleContainer.observers.clear();
            this.keyToLifecycleContainers.remove(key);
        }
    }
}
