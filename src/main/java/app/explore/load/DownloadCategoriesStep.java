package app.explore.load;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.alralio.explore.load.LoadingViewModel$downloadCategories$2", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DownloadCategoriesStep extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoadingViewModel viewModel;
    public final int multiplier;
    public int value;

    public DownloadCategoriesStep(LoadingViewModel viewModel, int multiplier, Continuation<? super DownloadCategoriesStep> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
        this.multiplier = multiplier;
    }

    // The first argument is read but unused. Only the second, the loaded count, matters.
    @Override
    public final Object invoke(Object pageIndex, Object loaded, Object continuation) {
        ((Number) pageIndex).intValue();
        int loadedCount = ((Number) loaded).intValue();
        // Each call gets a fresh instance, so separate invocations never share value.
        DownloadCategoriesStep step = new DownloadCategoriesStep(this.viewModel, this.multiplier, (Continuation) continuation);
        step.value = loadedCount;
        return step.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        int loadedCount = this.value;
        MutableLiveData<Integer> filterCount = this.viewModel.getFilterCount();
        // For example, a loaded count of 7 with multiplier 10 posts 70. Large products wrap around
        // silently. setValue must run on the main thread.
        filterCount.setValue(Integer.valueOf(loadedCount * this.multiplier));
        return Unit.INSTANCE;
    }
}
