package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

import app.dispatch.IndexedCallable;
import com.google.firebase.inject.Provider;
import androidx.core.os.UserManagerCompat;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;

/**
 * Stores heartbeats and answers whether one is due. All storage access goes through a DAO built
 * per call.
 */
public final class HeartBeatController implements HeartBeatTaskProvider, HeartBeatInfo {

    public final Set<HeartBeatConsumer> consumers;

    public final Provider<HeartBeatStorage> storageProvider;

    public final Provider<UserAgentPublisher> userAgentProvider;

    public final Context context;

    public final Executor executor;

    public HeartBeatController(final Context context, final String key, Set<HeartBeatConsumer> consumers, Provider<UserAgentPublisher> userAgentProvider, Executor executor) {
        // Each get() builds a new HeartBeatStorage from the context and key. Nothing is cached
        // between calls.
        this.storageProvider = new Provider<HeartBeatStorage>() {
            @Override
            public final HeartBeatStorage get() {
                return new HeartBeatStorage(context, key);
            }
        };
        this.consumers = consumers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    // GLOBAL when a heartbeat is due and has been consumed, NONE otherwise; the tag is not read
    @Override
    public final synchronized HeartBeat getHeartBeatCode(String heartBeatTag) {
        long now = System.currentTimeMillis();
        HeartBeatStorage storage = this.storageProvider.get();
        // The check and the mark run under the instance lock, so two callers cannot both get GLOBAL for
        // the same due heartbeat.
        if (storage.shouldSendGlobalHeartBeat(now)) {
            storage.postHeartBeatCleanUp();
            return HeartBeat.GLOBAL;
        }
        return HeartBeat.NONE;
    }

    public final void registerHeartBeat() {
        // With no consumers registered, nothing is stored and the call returns at once.
        if (this.consumers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        // While the user is locked, storage is not touched.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
        } else {
            Tasks.call(this.executor, new HeartBeatTask(this));
        }
    }

    @Override
    public final Task fetchHeartBeats() {
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            // While the user is locked, this completes at once with an empty string instead of
            // reading storage.
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new IndexedCallable(2, this));
    }

    public HeartBeatController() {
        throw null;
    }
}
