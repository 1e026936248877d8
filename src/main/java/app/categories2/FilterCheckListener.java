/*
 * Keeps a CategoriesFilter's checked flag in step with its checkbox. On each change it writes the
 * new state into the holder's currently bound filter, then calls onChanged if one was given.
 */
package app.categories2;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.alralio.explore.model.CategoriesFilter;
import kotlin.reflect.KProperty;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final FilterAdapter.ViewHolder viewHolder;

    public final Function0 onChanged;

    public FilterCheckListener(FilterAdapter.ViewHolder viewHolder, Function0 onChanged) {
        this.viewHolder = viewHolder;
        this.onChanged = onChanged;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        FilterAdapter.ViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "this$0");
        // Index 0 is the holder's item property. getValue throws IllegalStateException if the
        // holder was never bound.
        KProperty<Object> property = FilterAdapter.ViewHolder.delegatedProperties[0];
        ((CategoriesFilter) viewHolder.itemProperty.getValue(viewHolder, property)).checked = checked;
        Function0 onChanged = this.onChanged;
        // A null callback skips the notification. The filter is still updated.
        if (onChanged != null) {
            onChanged.invoke();
        }
    }
}
