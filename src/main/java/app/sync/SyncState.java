/*
 * Closed set of sync outcomes, each a class with no fields and one shared INSTANCE that is used as
 * the value.
 */
package app.sync;

public interface SyncState {
    public final class StateCancelled implements SyncState {
        public StateCancelled() {
        }

        /**
         * None of these classes override equals, so comparisons are by identity. An object made
         * with the public constructor does not equal INSTANCE and is ignored by code that matches
         * on INSTANCE.
         */
        public static final StateCancelled INSTANCE = new StateCancelled();
    }

    public final class StateFailed implements SyncState {
        public StateFailed() {
        }

        public static final StateFailed INSTANCE = new StateFailed();
    }

    public final class StateRunning implements SyncState {
        public StateRunning() {
        }

        public static final StateRunning INSTANCE = new StateRunning();
    }

    public final class StateSucceeded implements SyncState {
        public StateSucceeded() {
        }

        public static final StateSucceeded INSTANCE = new StateSucceeded();
    }
}
