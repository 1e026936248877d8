package filter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

    public static final class ExpandableViewHolder extends FilterViewHolder {
        public static final int NONE;
        /**
         * item is read each time accessibility info is built, so it always reflects the holder's
         * current binding.
         */
        public FilterNode.FilterItem item;
        public Function1<? super FilterNode.FilterItem, Unit> onItemClick;
        public final FilterCheckItemBinding binding;

        static {
            NONE = 0;
        }

        public ExpandableViewHolder(FilterCheckItemBinding filterChipBinding) {
            super(filterChipBinding.getRoot());
            this.binding = filterChipBinding;

            ViewGroup container = filterChipBinding.container;
            int variant = filterChipBinding.variant;
            LinearLayout layout;
            // Both switch branches cast the same container, so variant does not change the result.
            switch (variant) {
                case 1:
                    layout = (LinearLayout) container;
                    break;
                default:
                    layout = (LinearLayout) container;
                    break;
            }
            // Exposes the row to accessibility services as a checkable item.
            ViewCompat.setAccessibilityDelegate(layout, new androidx.core.view.AccessibilityDelegateCompat() {

                @Override
                public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat nodeInfo) {
                    Intrinsics.checkNotNullParameter(view, "host");
                    AccessibilityNodeInfo info = nodeInfo.unwrap();
                    info.setCheckable(true);
                    nodeInfo.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                    FilterNode.FilterItem filterItem = ExpandableViewHolder.this.item;
                    // A holder with no item bound yet reports itself as unchecked.
                    info.setChecked(filterItem != null ? filterItem.checked : false);
                    super.onInitializeAccessibilityNodeInfo(view, nodeInfo);
                }
            });
            // One listener instance serves both the button and the whole row, so tapping either
            // does the same thing.
            ActionClickListener clickListener = new ActionClickListener(3, this);
            ((ImageButton) filterChipBinding.button).setOnClickListener(clickListener);
            View target;
            switch (variant) {
                case 1:
                    target = (LinearLayout) container;
                    break;
                default:
                    target = (LinearLayout) container;
                    break;
            }
            target.setOnClickListener(clickListener);
        }
    }

    public static final class FilterGroupViewHolder extends FilterViewHolder {
        public final TitleItemBinding binding;

        public FilterGroupViewHolder(TitleItemBinding titleItemBinding) {
            super(titleItemBinding.root);
            this.binding = titleItemBinding;
        }
    }

    public static final class FilterItemViewHolder extends FilterViewHolder {
        public final LoadButtonBinding binding;

        public FilterItemViewHolder(LoadButtonBinding loadButtonBinding) {
            super(loadButtonBinding.root);
            this.binding = loadButtonBinding;
        }
    }
}
