/*
 * Stores one heartbeat for the current time with the current user agent. It holds the controller's
 * lock while storing.
 */
package app.heartbeat;

import java.util.concurrent.Callable;

public final class HeartBeatTask implements Callable<Void> {

    public final HeartBeatController controller;

    public HeartBeatTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Void call() {
        // The same monitor that synchronized getHeartBeatCode holds, so a store cannot interleave
        // with a check and its clean-up.
        synchronized (controller) {
            controller.storageProvider.get().storeHeartBeat(System.currentTimeMillis(), controller.userAgentProvider.get().getUserAgent());
        }
        return null;
    }
}
