package app.sync;

import app.util2.h_2;

import com.alralio.explore.worker.DownloadDataWorker;

@ia.e_2(c = "com.alralio.explore.worker.DownloadDataWorker", f = "DownloadDataWorker.kt",
        l = {113, 122},
        m = "loadingCategories-bMdYcbs")
public final class DownloadCategoriesContinuation extends ia.c_2 {
    public Object result;
    public int label;
    public final DownloadDataWorker owner;

    public DownloadCategoriesContinuation(DownloadDataWorker downloadDataWorker, ga.d_2 continuation) {
        super(continuation);
        owner = downloadDataWorker;
    }

    @Override
    public final Object s(Object obj) {
        // Stores the resumed value so loadingCategories can read it when it continues.
        result = obj;
        // flag this call as a resumption of the suspended method
        label |= Integer.MIN_VALUE;
        // The null and zero arguments are not read on resumption; the method restores its locals
        // from this continuation.
        Object value = owner.loadingCategories(null, 0, 0, 0, null, null, this);
        // A suspension marker is passed up unchanged. Any other value is wrapped in h_2.
        if (value == ha.a_2.COROUTINE_SUSPENDED)
            return value;

        return new h_2(value);
    }
}
