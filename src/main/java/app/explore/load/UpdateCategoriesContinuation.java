/*
 * Holds the state of a suspended LoadingViewModel.updateCategories call. Resuming stores the
 * outcome in result, flags stateFlags and calls updateCategories again with zeros and this object
 * as its continuation, so the call continues from the state kept here.
 */
package app.explore.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.alralio.explore.load.LoadingViewModel", f = "LoadingViewModel.kt", l = {65, 71, 73}, m = "updateCategories")
public final class UpdateCategoriesContinuation extends ContinuationImpl {
    public int count;
    public int index;
    // The view model whose updateCategories is re-entered; it is fixed at construction.
    public final LoadingViewModel viewModel;
    public long timestamp;
    public Object value;
    public LoadingViewModel owner;
    public Object result;
    public int stateFlags;

    public UpdateCategoriesContinuation(LoadingViewModel viewModel, Continuation<? super UpdateCategoriesContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.updateCategories(0, 0, 0L, this);
    }
}
