package app.heartbeat;

import java.util.concurrent.Callable;

/**
 * When run, records one heartbeat stamped with the current time and user agent.
 */
public final class HeartBeatTask implements Callable<Void> {

    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Void call() {
        HeartBeatController heartBeatController = this.controller;
        // Locks the same monitor as the synchronized getHeartBeatCode, so a store cannot
        // interleave with its check-and-mark.
        synchronized (heartBeatController) {
            heartBeatController.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), heartBeatController.userAgentProvider.get().getUserAgent());
        }
        return null;
    }
}
