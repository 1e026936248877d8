package filter;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.n_2;

import com.google.android.material.datepicker.s_2;

import databinding.FilterChipBinding;
import databinding.LoadButtonBinding;
import databinding.TitleItemBinding;

import oa.l_2;

import app.view.i0_2;

import pa.k_2;

import q0.j_2;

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
        public l_2<? super FilterNode.FilterItem, n_2> onItemClick;
        public final FilterChipBinding binding;

        static {
            NONE = 0;
        }

        public ExpandableViewHolder(FilterChipBinding filterChipBinding) {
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
            i0_2.m(layout, new p0.a_2() {

                @Override
                public void d(View view, j_2 nodeInfo) {
                    k_2.e(view, "host");
                    AccessibilityNodeInfo info = nodeInfo.a;
                    info.setCheckable(true);
                    nodeInfo.b(j_2.a_2.g);
                    FilterNode.FilterItem filterItem = ExpandableViewHolder.this.item;
                    // A holder with no item bound yet reports itself as unchecked.
                    info.setChecked(filterItem != null ? filterItem.checked : false);
                    a.onInitializeAccessibilityNodeInfo(view, info);
                }
            });
            // One listener instance serves both the button and the whole row, so tapping either
            // does the same thing.
            s_2 clickListener = new s_2(3, this);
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
