package app.thread;

import app.safety.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    /**
     * Every thread gets this same fixed name, replacing the default factory's numbered name.
     */
    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped in SafeRunnable before the default factory builds the thread.
        Runnable safeRunnable = new SafeRunnable(runnable);
        Thread thread = defaultFactory.newThread(safeRunnable);
        thread.setName(threadName);
        return thread;
    }
}
