package activityresult;

import java.util.HashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultLauncher extends ActivityResultLauncher<Object> {
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ResultLauncher(ActivityResultRegistry activityResultRegistry, String str, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    /**
     * The key must already have a request code, otherwise this throws. The key is marked pending
     * before starting so dispatchResult will deliver. If starting fails, the mark is removed and
     * the exception is rethrown.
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

    @Override
    public final void unregister() {
        this.registry.unregister(this.key);
    }
}
