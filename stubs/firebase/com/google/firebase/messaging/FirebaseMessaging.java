// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging).
// The real topic subscription needs Google's messaging server and Play services, which can't be had
// here; this keeps only the calls the app makes and completes each request at once.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseMessaging {

    /** The topics the app is subscribed to now, as the messaging server would keep them. */
    public static final Set<String> topics = ConcurrentHashMap.newKeySet();
    /** While set, each request fails with it, as it does without a connection. */
    public static volatile Exception failure;

    private static FirebaseMessaging instance;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        if (failure != null) return Tasks.forException(failure);
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        if (failure != null) return Tasks.forException(failure);
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
