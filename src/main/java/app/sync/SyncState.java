package app.sync;

/**
 * No state overrides equals, so a freshly constructed state never equals its INSTANCE. Always use
 * INSTANCE.
 */
public interface SyncState {
    public final class StateIdle implements SyncState {
        public StateIdle() {
        }

        public static final StateIdle INSTANCE = new StateIdle();
    }

    public final class StateDone implements SyncState {
        public StateDone() {
        }

        public static final StateDone INSTANCE = new StateDone();
    }

    public final class StateError implements SyncState {
        public StateError() {
        }

        public static final StateError INSTANCE = new StateError();
    }

    public final class StateCancelled implements SyncState {
        public StateCancelled() {
        }

        public static final StateCancelled INSTANCE = new StateCancelled();
    }
}
