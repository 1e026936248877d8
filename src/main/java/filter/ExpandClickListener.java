package filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralio.explore.R;

import databinding.TitleItemBinding;

import oa.l_2;

import pa.k_2;

import util.AppContextHolder;

public final class ExpandClickListener implements View.OnClickListener {
    public final FilterViewHolder.FilterGroupViewHolder holder;
    public final FilterNode.FilterGroup model;

    public final TitleItemBinding binding;
    public final l_2 onExpand;

    public ExpandClickListener(FilterNode.FilterGroup model, FilterViewHolder.FilterGroupViewHolder holder, TitleItemBinding titleItemBinding, ChildInserter childInserter) {
        this.model = model;
        this.holder = holder;
        this.binding = titleItemBinding;
        this.onExpand = childInserter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterNode.FilterGroup model = this.model;
        k_2.e(model, "$model");
        k_2.e(this.holder, "this$0");

        TitleItemBinding binding = this.binding;

        k_2.e(binding, "$this_with");

        l_2 function1 = this.onExpand;

        k_2.e(function1, "$onExpand");

        // The flip comes first because the label, the arrow and onExpand all read the new expanded
        // value. ChildInserter inserts children when it is true and removes them when it is false.
        model.expanded ^= true;

        TextView textView = binding.tvExpanded;

        k_2.d(textView, "tvExpanded");

        // The label names what the next tap will do: expand while collapsed, collapse while
        // expanded.
        textView.setText(!model.expanded ? textView.getContext().getString(R.string.expand) : textView.getContext().getString(R.string.collapse));

        ImageView imageView = binding.arrowExpanded;

        k_2.d(imageView, "arrowExpanded");

        AppContextHolder.setRotated(imageView, model.expanded);
        function1.m(model);
    }
}
