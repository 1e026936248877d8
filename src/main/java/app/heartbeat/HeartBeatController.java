package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import app.dispatch.IndexedCallable;
import app.inject.Provider;
import app.os.UserState;
import app.platform.UserAgentSource;
import app.tasks.TaskResult;
import app.tasks.TaskRunner;

/**
 * Stores heartbeats and answers whether one is due. All storage access goes through a DAO built
 * per call.
 */
public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatRecorder {

    public final Set<InstallationException> consumers;

    public final Provider<CategoriesDao> storageProvider;

    public final Provider<UserAgentSource> userAgentProvider;

    public final Context context;

    public final Executor executor;

    public HeartBeatController(final Context context, final String key, Set<InstallationException> consumers, Provider<UserAgentSource> userAgentProvider, Executor executor) {
        // Each get() builds a new CategoriesDao from the context and key. Nothing is cached
        // between calls.
        this.storageProvider = new Provider<CategoriesDao>() {
            @Override
            public final CategoriesDao get() {
                return new CategoriesDao(context, key);
            }
        };
        this.consumers = consumers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // 3 when a heartbeat is due and has been consumed, 1 otherwise
    @Override
    public final synchronized int getHeartBeatCode() {
        long now = System.currentTimeMillis();
        CategoriesDao storage = this.storageProvider.get();
        // The check and the mark run under the instance lock, so two callers cannot both get 3 for
        // the same due heartbeat.
        if (storage.shouldSendHeartBeat(now)) {
            storage.afterHeartBeatSent();
            return 3;
        }
        return 1;
    }

    public final void registerHeartBeat() {
        // With no consumers registered, nothing is stored and the call returns at once.
        if (this.consumers.size() <= 0) {
            TaskRunner.completed(null);
            return;
        }
        // While the user is locked, storage is not touched.
        if (!UserState.isUserUnlocked(this.context)) {
            TaskRunner.completed(null);
        } else {
            TaskRunner.submit(this.executor, new HeartBeatTask(this));
        }
    }

    @Override
    public final TaskResult fetchHeartBeats() {
        if (!UserState.isUserUnlocked(this.context)) {
            // While the user is locked, this completes at once with an empty string instead of
            // reading storage.
            return TaskRunner.completed("");
        }
        return TaskRunner.submit(this.executor, new IndexedCallable(2, this));
    }

    public HeartBeatController() {
        throw null;
    }
}
