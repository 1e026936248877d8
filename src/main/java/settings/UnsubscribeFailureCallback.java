package settings;

import databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** UnsubscribeFailureCallback - Callback for failed unsubscription from notifications
 */
public final class UnsubscribeFailureCallback extends Lambda implements Function1 {
    public final LoadButtonBinding binding;

    public final boolean checked;

    /** Constructor
     * @param binding LoadButtonBinding instance
     * @param checked boolean indicating the state of the notification switch
     */
    public UnsubscribeFailureCallback(LoadButtonBinding binding, boolean checked) {
        super(1);
        this.binding = binding;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object exceptionObj) {
        Exception exception = (Exception) exceptionObj;
        LoadButtonBinding binding = this.binding;
        boolean checked = this.checked;
        // checked is the value the user tried to set, false on this path. Negating it turns the
        // switch back on, which fires its change listener again.
        binding.notificationSwitch.setChecked(!checked);
        return Unit.INSTANCE;
    }
}
