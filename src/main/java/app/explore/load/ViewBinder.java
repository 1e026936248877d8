/*
 * Builds the FragmentLoadingBinding from a fragment's current view when the binding delegate asks
 * for it. It looks up the pre-progress bar, the counting bar and the progress text by id in that
 * order. The first missing view ends the lookup with a NullPointerException naming its resource,
 * and the root itself is cast to ConstraintLayout.
 */
package app.explore.load;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alralio.explore.databinding.FragmentLoadingBinding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.alralio.explore.R;

public final class ViewBinder extends Lambda implements Function1 {
    /**
     * LoadingFragment passes 1, matching the single fragment parameter of invoke.
     */
    public ViewBinder(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object object) {
        Fragment fragment = (Fragment) object;
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // getView only returns a view between onCreateView and onDestroyView, so the binding must
        // be read within that window.
        View root = fragment.getView();

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.barPreSosProgress);
        if (progressBar != null) {
            ProgressBar barSosProgress = (ProgressBar) ViewBindings.findChildViewById(root, R.id.barSosProgress);
            if (barSosProgress != null) {
                TextView tvProgressLoad = (TextView) ViewBindings.findChildViewById(root, R.id.tvProgressLoad);
                if (tvProgressLoad != null)
                {
                    return new FragmentLoadingBinding((ConstraintLayout) root, progressBar, barSosProgress, tvProgressLoad);

                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.tvProgressLoad)));
                }

            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.barSosProgress)));
            }

        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.barPreSosProgress)));
        }
    }
}
