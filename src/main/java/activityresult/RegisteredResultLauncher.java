package activityresult;

import java.util.HashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

public final class RegisteredResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public RegisteredResultLauncher(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    /**
     * Follows the same launch rules as ResultLauncher: unregistered keys throw, and the pending
     * mark is rolled back if starting fails.
     */
    @Override
    public final void launch(Object obj) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        HashMap hashMap = activityResultRegistry.keyToRequestCode;
        String str = this.key;
        Integer num = (Integer) hashMap.get(str);
        ActivityResultContract activityResultContract = this.contract;
        if (num == null) {
            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + activityResultContract + " and input " + obj + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
        }
        activityResultRegistry.pendingKeys.add(str);
        try {
            activityResultRegistry.startActivityForRequest(num.intValue(), activityResultContract, obj);
        } catch (Exception e) {
            activityResultRegistry.pendingKeys.remove(str);
            throw e;
        }
    }

    /**
     * Forwards to the registry. The request code survives while a launch for this key is still
     * pending.
     */
    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }

    /**
     * The registry's start call takes no options, so they are dropped.
     */
    @Override
    public final void launch(Object obj, ActivityOptionsCompat options) {
        launch(obj);
    }

    @Override
    public final ActivityResultContract getContract() {
        return this.contract;
    }
}
