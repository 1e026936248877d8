package app.store;

import app.futures.ResultFuture;
import app.model.Request;
import app.requests.Dispatchers;
import app.requests.RequestTask;
import app.requests.Target;
import app.runnables.TaskRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DeferredCall implements Callable{
	public final boolean enabled;
	public final Target target;
	public final Request request;

	public DeferredCall(boolean enabled, Target target, Request request) {
		this.enabled = enabled;
		this.target = target;
		this.request = request;
	}

	@Override
	public final Object call() {
        // When disabled, nothing is scheduled.
        if (enabled) {
            Target target = this.target;
            Request request = this.request;
            RequestTask task = new RequestTask(target, request);
            ExecutorService commonExecutor = Dispatchers.commonExecutor;
            ResultFuture future = new ResultFuture<>();
            // run the request task on the target's own executor
            Executor executor = target.executor;
            executor.execute(new TaskRunnable(task, executor, future, 3));
        }
		return null;
	}
}
