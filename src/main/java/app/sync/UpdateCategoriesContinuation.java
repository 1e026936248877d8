package app.sync;

import app.util2.h_2;

import com.alralio.explore.worker.UpdateDataWorker;

@ia.e_2(c = "com.alralio.explore.worker.UpdateDataWorker", f = "UpdateDataWorker.kt",
        l = {114, 123},
        m = "loadingCategories-bMdYcbs")
public final class UpdateCategoriesContinuation extends ia.c_2 {
    public Object result;
    public int label;
    public final UpdateDataWorker owner;

    public UpdateCategoriesContinuation(UpdateDataWorker updateDataWorker, ga.d_2 continuation) {
        super(continuation);
        owner = updateDataWorker;
    }

    @Override
    public final Object s(Object obj) {
        // Keeps the resumed value so loadingCategories can pick it up when it continues.
        result = obj;
        // flag this call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // On resumption the method restores its locals from this continuation, not from the null
        // and zero arguments.
        Object value = owner.loadingCategories(null, 0, 0, 0, null, null, this);
        // A suspension marker is returned as is. Any other value is wrapped in h_2.
        if (value == ha.a_2.COROUTINE_SUSPENDED)
            return value;
        return new h_2(value);
    }
}
