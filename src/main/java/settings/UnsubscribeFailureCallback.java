package settings;

import android.widget.CompoundButton;

import com.alralio.explore.databinding.LoadButtonBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** UnsubscribeFailureCallback - Callback for failed unsubscription from notifications
 */
public final class UnsubscribeFailureCallback extends Lambda implements Function1 {
    public final LoadButtonBinding binding;

    public final boolean checked;
    public final CompoundButton.OnCheckedChangeListener listener;

    /** Constructor
     * @param binding LoadButtonBinding instance
     * @param checked boolean indicating the state of the notification switch
     * @param listener the switch's listener, detached while the switch is flipped back
     */
    public UnsubscribeFailureCallback(LoadButtonBinding binding, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        super(1);
        this.binding = binding;
        this.checked = checked;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object exception) {
        // checked is the value the user tried to set, false on this path. Negating it turns the
        // switch back on, with its change listener detached meanwhile, so no new request starts.
        binding.notificationSwitch.setOnCheckedChangeListener(null);
        binding.notificationSwitch.setChecked(!checked);
        binding.notificationSwitch.setOnCheckedChangeListener(listener);
        return Unit.INSTANCE;
    }
}
