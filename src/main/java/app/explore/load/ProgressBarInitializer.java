/*
 * Observer for the resource count. It swaps the indeterminate bar for the counting bar and its
 * text, sizes both from the count, and then starts loading through the view model.
 */
package app.explore.load;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ProgressBarInitializer extends Lambda implements Function1 {
    public final boolean lastUpdated;
    public final IntRef total;
    public final LoadingFragment fragment;

    public ProgressBarInitializer(LoadingFragment fragment, IntRef total, boolean lastUpdated) {
        super(1);
        this.fragment = fragment;
        this.total = total;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final Object invoke(Object object) {
        Integer resourceCount = (Integer) object;
        LoadingFragment loadingFragment = this.fragment;

        ProgressBar preProgressBar = LoadingFragment.getBinding(loadingFragment).barPreSosProgress;
        // The visibility switch happens even when the count is null.
        preProgressBar.setVisibility(View.GONE);

        ProgressBar countingBar = LoadingFragment.getBinding(loadingFragment).barSosProgress;
        countingBar.setVisibility(View.VISIBLE);

        View progressText = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
        progressText.setVisibility(View.VISIBLE);
        // For a count of 40, total becomes 40, the text reads "0 / 40" and the bar's maximum is
        // 40; a null count leaves total and the maximum as they were.
        if (resourceCount != null) {
            IntRef total = this.total;
            total.element = resourceCount.intValue();
            TextView progressTextView = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
            progressTextView.setText("0 / " + resourceCount);
            ProgressBar countBar = LoadingFragment.getBinding(loadingFragment).barSosProgress;
            countBar.setMax(resourceCount.intValue());
        }
        LoadingViewModel viewModel = (LoadingViewModel) loadingFragment.viewModelLazy.getValue();
        // loadData runs on every delivered count, null included, with the update flag from the
        // fragment's arguments.
        viewModel.loadData(lastUpdated);
        return Unit.INSTANCE;
    }
}
