/*
 * Launcher bound to one registry key and contract. launch looks up the key's request code, marks
 * the key pending and asks the registry to start the request; unregister hands the key back to the
 * registry for cleanup. register must already have run for the key, or launch throws
 * IllegalStateException.
 */
package activityresult;

import java.util.HashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

public final class RegisteredResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegisteredResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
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
        // No code means register was never called for the key, or unregister removed it.
        if (requestCode == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        // The key is marked pending before the start because dispatchResult delivers only to
        // pending keys. If the start throws, the entry is removed and the exception rethrown, so
        // no stale pending key remains.
        registry.pendingKeys.add(key);
        try {
            registry.startActivityForRequest(requestCode.intValue(), contract, input);
        } catch (Exception e) {
            registry.pendingKeys.remove(key);
            throw e;
        }
    }

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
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
}
