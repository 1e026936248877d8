/*
 * Logs a failure to fetch remote configs as a coroutine step. invoke casts its first argument to
 * String and hands it to create, which stores it in the failure field of a fresh instance.
 * invokeSuspend then writes it to the error log under the SessionConfigFetcher tag.
 * SessionConfigProcessor.process takes one of these as its failure handler.
 */
package session.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the message passed to create; invokeSuspend casts it back to String when logging.
    public Object failure;

    public FetchFailureLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object failure, Continuation<?> continuation) {
        FetchFailureLogger logger = new FetchFailureLogger(2, continuation);
        logger.failure = failure;
        return (Continuation<Unit>) (Continuation) logger;
    }

    @Override
    public final Object invoke(Object failure, Object continuation) {
        // Each call creates a new instance, so separate invocations never share the failure field.
        return ((FetchFailureLogger) (Continuation) create((String) failure, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, so nothing is logged in that case.
        ResultKt.throwOnFailure(result);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.failure));
        return Unit.INSTANCE;
    }
}
