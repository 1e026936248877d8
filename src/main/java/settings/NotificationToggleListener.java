/*
 * Reacts to the notification switch by subscribing to or unsubscribing from the updates messaging
 * topic. Each change disables clicks on the switch and attaches three listeners to the returned
 * Task: a complete callback given the binding, a failure callback that flips the switch back, and
 * a success callback wrapped in SafeCallback. The success callback stores the new state under
 * IS_NOTIFICATIONS_ENABLED, so the preference is written only once the topic call succeeds.
 */
package settings;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import app.explore.CallbackAdapter;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import com.alralio.explore.databinding.LoadButtonBinding;

import app.ui.SafeCallback;

import tasks.TaskCallback;

/** NotificationToggleListener - Listener for toggling notifications
 */
public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final LoadButtonBinding binding;
    public final SharedPreferences prefs;

    /** Constructor
     * @param binding LoadButtonBinding instance
     * @param prefs SharedPreferences instance
     */
    public NotificationToggleListener(LoadButtonBinding binding, SharedPreferences prefs) {
        this.binding = binding;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final LoadButtonBinding binding = this.binding;
        // Clicks stay off while the topic request runs. The complete callbacks receive the
        // binding; nothing in this method turns clicks back on.
        binding.notificationSwitch.setClickable(false);

        final SharedPreferences prefs = this.prefs;

        // getInstance returns the app's default FirebaseMessaging, shared by both branches.
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        if (isChecked) {
            // Subscribe to "updates" topic
            Task subscription = firebaseMessaging.subscribeToTopic("updates");

            // Set up listeners for completion, failure and success of subscription
            SubscribeCompleteCallback subscribeCompleteCallback = new SubscribeCompleteCallback(binding);
            subscription.addOnCompleteListener(new TaskCallback(1, subscribeCompleteCallback));

            // Passing this lets the failure callback reattach this same listener after it restores
            // the switch.
            SubscribeFailureCallback subscribeFailureCallback = new SubscribeFailureCallback(binding, isChecked, this);
            // On failure the switch is flipped back, with this listener detached meanwhile, so no
            // opposite request starts.
            subscription.addOnFailureListener(new CallbackAdapter(subscribeFailureCallback));

            // isChecked is true on this path, so a successful subscribe stores true.
            SubscribeSavePrefCallback subscribeSavePrefCallback = new SubscribeSavePrefCallback(prefs, isChecked);
            SafeCallback safeCallback = new SafeCallback(subscribeSavePrefCallback);
            subscription.addOnSuccessListener(new CallbackAdapter(safeCallback));
        } else {
            // Unsubscribe from "updates" topic
            Task unsubscription = firebaseMessaging.unsubscribeFromTopic("updates");

            // Set up listeners for completion, failure and success of unsubscription
            UnsubscribeCompleteCallback unsubscribeCompleteCallback = new UnsubscribeCompleteCallback(binding);
            unsubscription.addOnCompleteListener(new TaskCallback(1, unsubscribeCompleteCallback));

            // Receives isChecked, false here, so on failure the switch is turned back on with this
            // listener detached meanwhile.
            UnsubscribeFailureCallback unsubscribeFailureCallback = new UnsubscribeFailureCallback(binding, isChecked, this);
            unsubscription.addOnFailureListener(new CallbackAdapter(unsubscribeFailureCallback));

            // isChecked is false on this path, so a successful unsubscribe stores false.
            UnsubscribeSavePrefCallback unsubscribeSavePrefCallback = new UnsubscribeSavePrefCallback(prefs, isChecked);
            SafeCallback safeCallback = new SafeCallback(unsubscribeSavePrefCallback);
            unsubscription.addOnSuccessListener(new CallbackAdapter(safeCallback));
        }
    }
}
