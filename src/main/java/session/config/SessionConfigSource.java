/*
 * Common view of session settings, where ManifestSessionConfigSource returns null for a setting it
 * lacks; refreshSettings is a suspend call.
 */
package session.config;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface SessionConfigSource {
    Boolean isSessionEnabled();

    Double getSamplingRate();

    Duration getSessionRestartTimeout();

    Object refreshSettings(Continuation<? super Unit> continuation);
}
