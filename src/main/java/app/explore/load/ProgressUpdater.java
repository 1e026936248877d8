/*
 * Moves the loading bar and its "done / total" text as filterCount changes, reading total from the
 * shared IntRef. Values below total are shown as they are. The first value at or above total draws
 * the finished state, and later values at or above total are ignored.
 */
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
 * Observer for filterCount. total holds the count written by ProgressBarInitializer. completionShown ensures
 * the finished view is drawn only once.
 */
public final class ProgressUpdater extends Lambda implements Function1 {
    public final LoadingFragment fragment;
    public final IntRef total;
    public final BooleanRef completionShown;

    public ProgressUpdater(IntRef total, LoadingFragment fragment, BooleanRef completionShown) {
        super(1);
        this.total = total;
        this.fragment = fragment;
        this.completionShown = completionShown;
    }

    @Override
    public final Object invoke(Object object) {
        Integer progress = (Integer) object;
        // A null value changes nothing.
        if (progress != null) {
            IntRef total = this.total;
            LoadingFragment loadingFragment = this.fragment;
            // With total 40, a value of 12 shows "12 / 40" and sets the bar to 12, while 40 or 70
            // both show "40 / 40". If total is still 0, any value that is not negative lands in
            // the finished branch.
            if (progress < total.element) {
                LoadingFragment.getBinding(loadingFragment).tvProgressLoad.setText(progress + " / " + total.element);
                View progressText = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
                Object[] args = new Object[]{progress, total.element};
                // The same pair is formatted through value_from_total_value as the content
                // description for screen readers.
                progressText.setContentDescription(loadingFragment.requireContext().getString(R.string.value_from_total_value, args));
                ProgressBar progressBar = LoadingFragment.getBinding(loadingFragment).barSosProgress;
                progressBar.setProgress(progress.intValue());
            } else if (!completionShown.element) {
                LoadingFragment.getBinding(loadingFragment).tvProgressLoad.setText(total.element + " / " + total.element);
                View finalText = LoadingFragment.getBinding(loadingFragment).tvProgressLoad;
                Object[] args = new Object[]{total.element, total.element};
                finalText.setContentDescription(loadingFragment.requireContext().getString(R.string.value_from_total_value, args));
                ProgressBar finalBar = LoadingFragment.getBinding(loadingFragment).barSosProgress;
                finalBar.setProgress(total.element);
                // Once set, later values below total are still drawn, because only the else branch
                // checks this flag.
                completionShown.element = true;
            }
        }
        return Unit.INSTANCE;
    }
}
