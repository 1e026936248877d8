package app.explore.load;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Runs when the resource count arrives. It swaps the indeterminate bar for the counting one and
 * then starts fetching progress.
 */
public final class ProgressBarInitializer extends Lambda implements Function1 {
    public final boolean lastUpdated;
    public final IntRef state;
    public final LoadingFragment fragment;

    public ProgressBarInitializer(LoadingFragment fragment, IntRef state, boolean lastUpdated) {
        super(1);
        this.fragment = fragment;
        this.state = state;
        this.lastUpdated = lastUpdated;
    }

    @Override
    public final Object invoke(Object object) {
        Integer resourceCount = (Integer) object;
        LoadingFragment loadingFragment = (LoadingFragment) this.fragment;

        ProgressBar progressBar = LoadingFragment.getBinding(loadingFragment).barPreSosProgress;
        // 8 is GONE and 0 is VISIBLE.
        progressBar.setVisibility(8);

        ProgressBar progressBar2 = LoadingFragment.getBinding(loadingFragment).barSosProgress;
        progressBar2.setVisibility(0);

        View view = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
        view.setVisibility(0);
        // A null count leaves the stored total and the bar max unchanged, but the fetch below
        // still starts.
        if (resourceCount != null) {
            IntRef state = (IntRef) this.state;
            // ProgressUpdater compares values against this total, so it must be set before
            // progress values come in.
            state.element = resourceCount.intValue();
            TextView view2 = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
            view2.setText("0 / " + resourceCount);
            ProgressBar progressBar3 = LoadingFragment.getBinding(loadingFragment).barSosProgress;
            progressBar3.setMax(resourceCount.intValue());
        }
        LoadingViewModel viewModel = (LoadingViewModel) loadingFragment.viewModel.getValue();
        viewModel.loadData(lastUpdated);
        return Unit.INSTANCE;
    }
}
