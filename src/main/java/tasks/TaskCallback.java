package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function1;

/**
 * A task's complete listener that hands the finished task to a function. The kind keeps the
 * caller's listener number; every kind does the same.
 */
public final class TaskCallback implements OnCompleteListener {
    public final int kind;
    public final Function1 function;

    public TaskCallback(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onComplete(Task task) {
        this.function.invoke(task);
    }
}
