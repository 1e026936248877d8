package app.explore.load;

import androidx.lifecycle.MutableLiveData;

import app.continuations.DebugMetadata;
import app.continuations.SuspendLambda;

import app.coroutines.Continuation;

import app.functions.Function3;

import app.coroutines.CoroutineSingletons;

import app.util2.ResultKt;
import app.util2.Unit;

@DebugMetadata(c = "com.alralio.explore.load.LoadingViewModel$downloadCategories$2", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadCategoriesStep extends SuspendLambda implements Function3 {
    public final LoadingViewModel viewModel;
    public final int multiplier;
    public int value;

    public DownloadCategoriesStep(LoadingViewModel viewModel, int multiplier, Continuation<? super DownloadCategoriesStep> continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
        this.multiplier = multiplier;
    }

    // The first argument is read but unused. Only the second, the inner count, matters.
    @Override
    public final Object invoke(Object param1, Object param2, Object param3) {
        ((Number) param1).intValue();
        int innerCount = ((Number) param2).intValue();
        // Each call gets a fresh instance, so separate invocations never share value.
        DownloadCategoriesStep step = new DownloadCategoriesStep(this.viewModel, this.multiplier, (Continuation) param3);
        step.value = innerCount;
        return step.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        int innerCount = this.value;
        MutableLiveData<Integer> filterCount = this.viewModel.mutableFilterCount;
        // For example, an inner count of 7 with multiplier 10 posts 70. Large products wrap around
        // silently. setValue must run on the main thread.
        filterCount.setValue(Integer.valueOf(innerCount * this.multiplier));
        return Unit.INSTANCE;
    }
}
