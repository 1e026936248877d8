/*
 * Starts a registered request for one key. launch fetches the key's request code, adds the key to
 * the registry's pendingKeys and calls startActivityForRequest, undoing the pending mark if that
 * call throws. unregister defers to the registry, which removes the key's callback, stored results
 * and lifecycle observers.
 */
package activityresult;

import java.util.HashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        ActivityResultRegistry registry = this.registry;
        HashMap keyToRequestCode = registry.keyToRequestCode;
        String key = this.key;
        Integer requestCode = (Integer) keyToRequestCode.get(key);
        ActivityResultContract contract = this.contract;
        // A missing code means the key was never registered or has been unregistered; launching
        // then fails with IllegalStateException instead of starting anything.
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        // The key must be pending before the start call, since dispatchResult stores rather than
        // delivers results for keys not in pendingKeys.
        registry.pendingKeys.add(key);
        try {
            registry.startActivityForRequest(requestCode.intValue(), contract, input);
        } catch (Exception e) {
            registry.pendingKeys.remove(key);
            throw e;
        }
    }

    /**
     * The registry's start call takes no options, so they are dropped.
     */
    @Override
    public final void launch(Object input, ActivityOptionsCompat options) {
        launch(input);
    }

    @Override
    public final ActivityResultContract getContract() {
        return this.contract;
    }

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
