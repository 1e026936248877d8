/*
 * Creates threads through the JDK default factory, with each one running its task inside
 * DefaultPriorityRunnable.
 */
package app.thread;

import app.safety.DefaultPriorityRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String threadName) {
        this.threadName = threadName;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped in DefaultPriorityRunnable before the default factory builds the thread.
        Runnable priorityRunnable = new DefaultPriorityRunnable(runnable);
        Thread thread = defaultFactory.newThread(priorityRunnable);
        // The name replaces the default one, so all threads from one factory share threadName.
        thread.setName(threadName);
        return thread;
    }
}
