/*
 * Success step of a topic unsubscription that stores the switch state in IS_NOTIFICATIONS_ENABLED.
 * NotificationToggleListener wraps it in SafeCallback and attaches it only as a success listener,
 * so a failed unsubscribe leaves the stored flag as it was.
 */
package settings;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** UnsubscribeSavePrefCallback - Callback to save notification preference when unsubscription succeeds
 */
public final class UnsubscribeSavePrefCallback extends Lambda implements Function1 {
    public final SharedPreferences prefs;
    /**
     * Captured when the switch changed, not read at success time; false on the unsubscribe path.
     */
    public final boolean enabled;

    /** Constructor
     * @param prefs SharedPreferences instance
     * @param enabled boolean indicating if notifications are enabled
     */
    public UnsubscribeSavePrefCallback(SharedPreferences prefs, boolean enabled) {
        super(1);
        this.prefs = prefs;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object result) {
        SharedPreferences sharedPreferences = this.prefs;
        // Each link of the edit chain is null-checked, so a null prefs skips the write and still
        // returns Unit.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (editor != null) {
                SharedPreferences.Editor edited = editor.putBoolean("IS_NOTIFICATIONS_ENABLED", this.enabled);
                if (edited != null) {
                    // apply commits in the background and reports no errors to this callback.
                    edited.apply();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
