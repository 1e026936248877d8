package settings;

import com.google.android.gms.tasks.Task;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** UnsubscribeSuccessCallback - Callback run when the unsubscription task completes
 */
public final class UnsubscribeSuccessCallback extends Lambda implements Function1 {
    public final LoadButtonBinding binding;

    /** Constructor
     * @param binding LoadButtonBinding instance
     */
    public UnsubscribeSuccessCallback(LoadButtonBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object taskObj) {
        Task task = (Task) taskObj;
        binding.notificationSwitch.setClickable(true);
        return Unit.INSTANCE;
    }
}
