/*
 * A three-argument suspend lambda that turns a loaded count into a filterCount value. invoke
 * builds a fresh step bound to the same view model, multiplier and given continuation, stores the
 * second argument in it, and runs its body at once without suspending.
 */
package app.explore.load;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(c = "com.alralio.explore.load.LoadingViewModel$updateCategories$2", f = "LoadingViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateCategoriesStep extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final LoadingViewModel viewModel;
    public final int multiplier;
    public int value;

    public UpdateCategoriesStep(LoadingViewModel viewModel, int multiplier, Continuation<? super UpdateCategoriesStep> continuation) {
        super(3, (Continuation) continuation);
        this.viewModel = viewModel;
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object pageIndex, Object loaded, Object continuation) {
        ((Number) pageIndex).intValue();
        // Both arguments must be Numbers; anything else throws ClassCastException.
        int loadedCount = ((Number) loaded).intValue();
        UpdateCategoriesStep step = new UpdateCategoriesStep(this.viewModel, this.multiplier, (Continuation) continuation);
        step.value = loadedCount;
        return step.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if given a failure result; invoke always passes Unit.
        ResultKt.throwOnFailure(object);
        int count = this.value;
        MutableLiveData filterCount = this.viewModel.getFilterCount();
        // A count of 5 with multiplier 3 posts 15. Overflow wraps, and setValue must be called on
        // the main thread.
        filterCount.setValue(Integer.valueOf(count * this.multiplier));
        return Unit.INSTANCE;
    }
}
