/*
 * Holds the state of a suspended LoadingViewModel.downloadCategories call, which receives this
 * object as its continuation. When resumed, invokeSuspend records the outcome in result, flags
 * stateFlags and calls downloadCategories again with zero arguments and this object, so the call
 * continues from the state kept here.
 */
package app.explore.load;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.alralio.explore.load.LoadingViewModel", f = "LoadingViewModel.kt", l = {119, 125, 127, 130}, m = "downloadCategories")
public final class DownloadCategoriesContinuation extends ContinuationImpl {
    public int count;
    public int index;
    // Fixed at construction; this is the view model whose downloadCategories is re-entered on
    // resume.
    public final LoadingViewModel viewModel;
    public long timestamp;
    public Object value;
    public LoadingViewModel owner;
    public Object result;
    public int stateFlags;

    public DownloadCategoriesContinuation(LoadingViewModel viewModel, Continuation<? super DownloadCategoriesContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks this continuation as being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.viewModel.downloadCategories(0, 0, 0L, this);
    }
}
