/*
 * Holds the three kinds of rows the filter list binds: checkable item rows, group title rows and a
 * load-button row, each keeping its view binding. A check row's item and onItemClick are set from
 * outside after construction. Its accessibility delegate reads item each time node info is built,
 * so a row that has not been bound reports unchecked.
 */
package filter;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import app.settings.ui.ActionClickListener;

import com.alralio.explore.databinding.FilterCheckItemBinding;
import com.alralio.explore.databinding.LoadButtonBinding;
import com.alralio.explore.databinding.TitleItemBinding;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public abstract class FilterViewHolder extends RecyclerView.ViewHolder {

    public FilterViewHolder(View view) {
        super(view);
    }

    public static final class CheckItemViewHolder extends FilterViewHolder {
        /**
         * Null until the row is bound to a filter item.
         */
        public FilterNode.FilterItem item;
        public Function1<? super FilterNode.FilterItem, Unit> onItemClick;
        public final FilterCheckItemBinding binding;

        public CheckItemViewHolder(FilterCheckItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Exposes the row to accessibility services as a checkable item.
            ViewCompat.setAccessibilityDelegate(binding.container, new androidx.core.view.AccessibilityDelegateCompat() {

                @Override
                public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                    Intrinsics.checkNotNullParameter(view, "host");
                    AccessibilityNodeInfo info = nodeInfo.unwrap();
                    info.setCheckable(true);
                    // Adding the click action lets accessibility services offer activating the
                    // row, which runs the same listener as a tap.
                    nodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    FilterNode.FilterItem filterItem = CheckItemViewHolder.this.item;
                    // A null item, meaning the row is not yet bound, is reported as unchecked
                    // rather than failing.
                    info.setChecked(filterItem != null ? filterItem.checked : false);
                    super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                }
            });
            // One listener instance is shared by the button and the container, so tapping either
            // area of the row runs the same handler.
            ActionClickListener clickListener = new ActionClickListener(3, this);
            binding.button.setOnClickListener(clickListener);
            binding.container.setOnClickListener(clickListener);
        }
    }

    public static final class FilterGroupViewHolder extends FilterViewHolder {
        public final TitleItemBinding binding;

        public FilterGroupViewHolder(TitleItemBinding titleItemBinding) {
            super(titleItemBinding.root);
            this.binding = titleItemBinding;
        }
    }

    public static final class LoadButtonViewHolder extends FilterViewHolder {
        public final LoadButtonBinding binding;

        public LoadButtonViewHolder(LoadButtonBinding loadButtonBinding) {
            super(loadButtonBinding.root);
            this.binding = loadButtonBinding;
        }
    }
}
