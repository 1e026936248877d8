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

/**
 * Maps string keys to random request codes and routes returned results to callbacks. Results for
 * keys without an active receiver are stored.
 */
public abstract class ActivityResultRegistry {
    private static final String LOG_TAG = "ActivityResultRegistry";
    /**
     * requestCodeToKey and keyToRequestCode are kept as exact inverses by generateRequestCode and
     * unregister.
     */
    public final HashMap requestCodeToKey = new HashMap();
    public final HashMap keyToRequestCode = new HashMap();
    public final HashMap keyToCallback = new HashMap();
    /**
     * Keys with a launch awaiting its result. It is a list, so a key launched twice appears twice
     * and each result clears one entry.
     */
    public ArrayList<String> pendingKeys = new ArrayList<>();
    public final transient HashMap callbacksByKey = new HashMap();
    public final HashMap pendingResults = new HashMap();
    /**
     * pendingResults holds already-parsed outputs. pendingResultData holds raw ActivityResult
     * objects that the contract parses later.
     */
    public final Bundle pendingResultData = new Bundle();

    public static final class CallbackAndContract<O> {
        public final ActivityResultCallback<O> callback;
        public final ActivityResultContract<?, O> contract;

        public CallbackAndContract(ActivityResultCallback<O> activityResultCallback, ActivityResultContract<?, O> activityResultContract) {
            this.callback = activityResultCallback;
            this.contract = activityResultContract;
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

    public abstract void startActivityForRequest(int requestCode, ActivityResultContract activityResultContract, @SuppressLint({"UnknownNullness"}) Object input);

    /**
     * Reuses the key's request code if it has one and replaces any earlier callback. Stored
     * results are delivered synchronously before the launcher is returned.
     */
    public final RegisteredResultLauncher register(String str, ActivityResultContract activityResultContract, ActivityResultCallback activityResultCallback) {
        generateRequestCode(str);
        this.callbacksByKey.put(str, new CallbackAndContract(activityResultCallback, activityResultContract));
        HashMap hashMap = this.pendingResults;
        if (hashMap.containsKey(str)) {
            Object obj = hashMap.get(str);
            hashMap.remove(str);
            activityResultCallback.onActivityResult(obj);
        }
        Bundle bundle = this.pendingResultData;
        ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
        if (activityResult != null) {
            bundle.remove(str);
            activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.resultCode, activityResult.data));
        }
        return new RegisteredResultLauncher(this, str, activityResultContract);
    }

    public final boolean dispatchResult(int requestCode, int resultCode, Intent intent) {
        CallbackAndContract callbackAndContract;
        ActivityResultCallback activityResultCallback;
        // An unknown request code returns false, meaning this registry did not handle the result.
        String str = (String) this.requestCodeToKey.get(requestCode);
        if (str == null) {
            return false;
        }
        CallbackAndContract callbackAndContract2 = (CallbackAndContract) this.callbacksByKey.get(str);
        if (callbackAndContract2 == null || (activityResultCallback = (callbackAndContract = callbackAndContract2).callback) == null || !this.pendingKeys.contains(str)) {
            // No active receiver: keep the result until a callback is registered
            this.pendingResults.remove(str);
            // Replaces any earlier stored result for the same key.
            this.pendingResultData.putParcelable(str, new ActivityResult(resultCode, intent));
            return true;
        }
        activityResultCallback.onActivityResult(callbackAndContract.contract.parseResult(resultCode, intent));
        this.pendingKeys.remove(str);
        return true;
    }

    public final void generateRequestCode(String str) {
        HashMap hashMap = this.keyToRequestCode;
        if (((Integer) hashMap.get(str)) != null) {
            return;
        }
        // 2147418112 is 2^31 − 65536, so a draw below it plus 65536 stays within
        // Integer.MAX_VALUE. A collision retries with a fresh draw.
        int nextInt = kotlin.random.Random.Default.nextInt(2147418112);
        while (true) {
            // Request codes start above the lower 16 bits
            int i = nextInt + 65536;
            HashMap hashMap2 = this.requestCodeToKey;
            if (!hashMap2.containsKey(Integer.valueOf(i))) {
                hashMap2.put(Integer.valueOf(i), str);
                hashMap.put(str, Integer.valueOf(i));
                return;
            } else {
                nextInt = kotlin.random.Random.Default.nextInt(2147418112);
            }
        }
    }

    public final void unregister(String str) {
        Integer num;
        // While a launch is pending, the request code is kept so its late result can still be
        // matched and stored.
        if (!this.pendingKeys.contains(str) && (num = (Integer) this.keyToRequestCode.remove(str)) != null) {
            this.requestCodeToKey.remove(num);
        }
        this.callbacksByKey.remove(str);
        HashMap hashMap = this.pendingResults;
        if (hashMap.containsKey(str)) {
            StringBuilder b = StringBuilders.of("Dropping pending result for request ", str, ": ");
            b.append(hashMap.get(str));
            Log.w(LOG_TAG, b.toString());
            hashMap.remove(str);
        }
        Bundle bundle = this.pendingResultData;
        if (bundle.containsKey(str)) {
            StringBuilder b2 = StringBuilders.of("Dropping pending result for request ", str, ": ");
            b2.append((Object) bundle.getParcelable(str));
            Log.w(LOG_TAG, b2.toString());
            bundle.remove(str);
        }
        // Observers registered for the key are passed to lifecycle.c, then the key's container is
        // dropped.
        HashMap hashMap2 = this.keyToCallback;
        LifecycleContainer lifecycleContainer = (LifecycleContainer) hashMap2.get(str);
        if (lifecycleContainer != null) {
            Iterator it = lifecycleContainer.observers.iterator();
            while (it.hasNext()) {
                lifecycleContainer.lifecycle.removeObserver((LifecycleEventObserver) it.next());
            }
            lifecycleContainer.observers.clear();
            hashMap2.remove(str);
        }
    }
}
