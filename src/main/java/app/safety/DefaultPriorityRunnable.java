package app.safety;

import android.os.Process;

/**
 * Runs a task at the default thread priority, whatever priority the thread was started with.
 */
public final class DefaultPriorityRunnable implements Runnable {

    public final Runnable task;

    public DefaultPriorityRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
        task.run();
    }
}
