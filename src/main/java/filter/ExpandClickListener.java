/*
 * Handles a click on a group's title row: flips the group's expanded flag, updates the row's label
 * and arrow to the new state, then passes the group to the expand callback, which adds or removes
 * the child rows.
 */
package filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alralio.explore.R;

import com.alralio.explore.databinding.TitleItemBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.UiHelpers;

public final class ExpandClickListener implements View.OnClickListener {
    public final FilterViewHolder.FilterGroupViewHolder holder;
    public final FilterNode.FilterGroup model;

    public final TitleItemBinding binding;
    public final Function1 onExpand;

    public ExpandClickListener(FilterNode.FilterGroup model, FilterViewHolder.FilterGroupViewHolder holder, TitleItemBinding binding, ChildInserter onExpand) {
        this.model = model;
        this.holder = holder;
        this.binding = binding;
        this.onExpand = onExpand;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterNode.FilterGroup model = this.model;
        Intrinsics.checkNotNullParameter(model, "$model");
        // The holder is only null-checked here and is not otherwise used by the click.
        Intrinsics.checkNotNullParameter(this.holder, "this$0");

        TitleItemBinding binding = this.binding;

        Intrinsics.checkNotNullParameter(binding, "$this_with");

        Function1 onExpand = this.onExpand;

        Intrinsics.checkNotNullParameter(onExpand, "$onExpand");

        // The flag must flip before the callback runs, because ChildInserter reads expanded to
        // choose between inserting and removing children.
        model.expanded ^= true;

        TextView textView = binding.tvExpanded;

        Intrinsics.checkNotNullExpressionValue(textView, "tvExpanded");

        // The label names what the next click will do: a collapsed group shows the expand string
        // and an expanded one shows collapse.
        textView.setText(!model.expanded ? textView.getContext().getString(R.string.expand) : textView.getContext().getString(R.string.collapse));

        ImageView imageView = binding.arrowExpanded;

        Intrinsics.checkNotNullExpressionValue(imageView, "arrowExpanded");

        // The arrow's rotation is driven by the new expanded state, so it stays in step with the
        // label.
        UiHelpers.setRotated(imageView, model.expanded);
        onExpand.invoke(model);
    }
}
