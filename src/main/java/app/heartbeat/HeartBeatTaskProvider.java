package app.heartbeat;

import app.tasks.TaskResult;

/**
 * Supplies the stored heartbeats as an asynchronous task result.
 */
public interface HeartBeatTaskProvider {
    TaskResult fetchHeartBeats();
}
