package session.config;

import java.util.LinkedHashMap;

/**
 * The returned Object is untyped, so callers must cast it themselves.
 */
public interface SessionConfigProcessor {
    Object process(LinkedHashMap linkedHashMap, RemoteConfigs remoteConfigs, FetchFailureLogger fetchFailureLogger, ConfigContinuation configContinuation);
}
