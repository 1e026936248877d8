package app.explore.load;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.extensions.FragmentExtensions;

import app.functions.Function1;

import app.helpers.AppContextHolder;

import app.jvm.IntRef;
import app.jvm.Lambda;

import app.util2.Unit;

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
        AppContextHolder.launch(FragmentExtensions.viewModelScope(viewModel), null, new ProgressFetcher(lastUpdated, viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
