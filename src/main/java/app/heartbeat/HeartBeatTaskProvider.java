/*
 * Supplies a Task that fetches heartbeats, implemented by HeartBeatController.
 */
package app.heartbeat;

import com.google.android.gms.tasks.Task;

public interface HeartBeatTaskProvider {
    Task fetchHeartBeats();
}
