package app.explore.load;

import android.view.View;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.alralio.explore.R;

/**
 * Observer for filterCount. state holds the total written by ProgressBarInitializer. flags ensures
 * the finished view is drawn only once.
 */
public final class ProgressUpdater extends Lambda implements Function1 {
    public final LoadingFragment fragment;
    public final IntRef state;
    public final BooleanRef flags;

    public ProgressUpdater(IntRef state, LoadingFragment fragment, BooleanRef flags) {
        super(1);
        this.state = state;
        this.fragment = fragment;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object) {
        Integer progress = (Integer) object;
        // Null values are ignored.
        if (progress != null) {
            IntRef state = (IntRef) this.state;
            LoadingFragment loadingFragment = (LoadingFragment) this.fragment;
            // Below the total, the value is shown as it is. For example, progress 40 with total
            // 120 shows "40 / 120" and sets the bar to 40.
            if (progress < state.element) {
                LoadingFragment.getBinding(loadingFragment).tvProgressLoad.setText(progress + " / " + state.element);
                View view = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
                Object[] args = new Object[]{progress, state.element};
                view.setContentDescription(loadingFragment.requireContext().getString(R.string.value_from_total_value, args));
                ProgressBar progressBar = LoadingFragment.getBinding(loadingFragment).barSosProgress;
                progressBar.setProgress(progress.intValue());
            } else if (!flags.element) {
                LoadingFragment.getBinding(loadingFragment).tvProgressLoad.setText(state.element + " / " + state.element);
                View view2 = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
                Object[] args = new Object[]{state.element, state.element};
                view2.setContentDescription(loadingFragment.requireContext().getString(R.string.value_from_total_value, args));
                ProgressBar progressBar2 = LoadingFragment.getBinding(loadingFragment).barSosProgress;
                progressBar2.setProgress(state.element);
                flags.element = true;
            }
        }
        return Unit.INSTANCE;
    }
}
