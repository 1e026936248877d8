package settings;

import databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** SubscribeFailureCallback - Callback for failed subscription to notifications
 */
public final class SubscribeFailureCallback extends Lambda implements Function1 {
    public final LoadButtonBinding binding;
    public final boolean checked;

    /** Constructor
     * @param binding LoadButtonBinding instance
     * @param checked boolean indicating the state of the notification switch
     */
    public SubscribeFailureCallback(LoadButtonBinding binding, boolean checked) {
        super(1);
        this.binding = binding;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object exceptionObj) {
        Exception exception = (Exception) exceptionObj;
        // checked is the value the user tried to set. Negating it restores the earlier state,
        // which fires the switch's change listener again.
        binding.notificationSwitch.setChecked(!checked);
        return Unit.INSTANCE;
    }
}
