/*
 * Reads session settings from the app's manifest meta-data bundle, which is fetched once at
 * construction. Each getter returns null when its key is absent, so callers can tell an unset
 * value from false, 0 or 0.0. The restart timeout is read as an int and turned into a Duration,
 * and refreshSettings does no work.
 */
package session.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ManifestSessionConfigSource implements SessionConfigSource {
    public final Bundle metadata;

    public ManifestSessionConfigSource(Context context) {
        try {
            Bundle applicationMetadata = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData;

            // getApplicationInfo leaves metaData null when the manifest declares no meta-data.
            // Falling back to Bundle.EMPTY lets every getter call containsKey without a null
            // check.
            this.metadata = applicationMetadata != null ? applicationMetadata : Bundle.EMPTY;
        } catch (Throwable throwable) {
            // Any failure propagates out of the constructor unwrapped, including the checked
            // NameNotFoundException.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Boolean isSessionEnabled() {
        // getBoolean returns false for a key holding a non-boolean value, so such an entry reads
        // as disabled rather than unset.
        return this.metadata.containsKey("firebase_sessions_enabled")
                ? Boolean.valueOf(this.metadata.getBoolean("firebase_sessions_enabled"))
                : null;
    }

    @Override
    public final Double getSamplingRate() {
        return this.metadata.containsKey("firebase_sessions_sampling_rate")
                ? Double.valueOf(this.metadata.getDouble("firebase_sessions_sampling_rate"))
                : null;
    }

    @Override
    public final Duration getSessionRestartTimeout() {
        // The stored int goes through SessionDurationsKt.secondsToDuration. getInt yields 0 if the
        // key holds a non-int value.
        return this.metadata.containsKey("firebase_sessions_sessions_restart_timeout")
                ? SessionDurationsKt.secondsToDuration(this.metadata.getInt("firebase_sessions_sessions_restart_timeout"))
                : null;
    }

    @Override
    public final Object refreshSettings(Continuation<? super Unit> continuation) {
        // Returns at once with Unit and never suspends.
        return Unit.INSTANCE;
    }

    // Rethrows the caught exception unchanged, also when it is a checked one
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
