/*
 * Declares one suspending step that takes a map, a remote-config callback, a FetchFailureLogger
 * for failures and a continuation.
 */
package session.config;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface SessionConfigProcessor {
    Object process(LinkedHashMap linkedHashMap, Function2 remoteConfigs, FetchFailureLogger fetchFailureLogger, Continuation configContinuation);
}
