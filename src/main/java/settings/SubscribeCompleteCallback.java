/*
 * A one-argument function, run with the finished subscribe task, that sets the notification switch
 * clickable. It never reads the task, so a failed task ends the same way as a successful one.
 */
package settings;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** SubscribeCompleteCallback - Callback run when the subscription task completes
 */
public final class SubscribeCompleteCallback extends Lambda implements Function1 {
    public final LoadButtonBinding binding;

    /** Constructor
     * @param binding LoadButtonBinding instance
     */
    public SubscribeCompleteCallback(LoadButtonBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object task) {
        binding.notificationSwitch.setClickable(true);
        return Unit.INSTANCE;
    }
}
