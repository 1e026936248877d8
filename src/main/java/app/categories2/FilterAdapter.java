/*
 * Lists CategoriesFilter entries as checkboxes built in code, one per row. Each ViewHolder holds
 * its current filter in a not-null delegate, set in onBindViewHolder. The holder's
 * FilterCheckListener writes check changes back into that filter and then calls onChanged. items
 * starts empty, and the rows change only when the public field is replaced.
 */
package app.categories2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import com.alralio.explore.model.CategoriesFilter;
import kotlin.properties.ReadWriteProperty;
import kotlin.properties.Delegates;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import com.alralio.explore.R;

import java.util.List;

public final class FilterAdapter extends RecyclerView.Adapter {

    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Passed to every ViewHolder's listener and called after each check change.
     */
    public final Function0<Unit> onChanged;

    /**
     * Starts as EmptyList, so getItemCount returns 0 until the field is replaced.
     */
    public List<CategoriesFilter> items;

    public final ReadWriteProperty selectionState;

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public static final KProperty<Object>[] delegatedProperties;

        /**
         * The checkbox is the whole row view.
         */
        public final CheckBox checkBox;

        /**
         * A Delegates.notNull delegate: reading it before the first bind throws
         * IllegalStateException.
         */
        public final ReadWriteProperty itemProperty;

        static {
            // Metadata for the delegated item property. Index 0 must match the lookups in
            // onBindViewHolder and FilterCheckListener.
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(ViewHolder.class, "item", "getItem()Lcom/alralio/explore/model/CategoriesFilter;", 0);
            properties[0] = propertyReference1Impl;
            delegatedProperties = properties;
        }

        public ViewHolder(CheckBox checkBox, Function0<Unit> onChanged) {
            super(checkBox);
            this.checkBox = checkBox;
            this.itemProperty = Delegates.INSTANCE.notNull();
            // The listener is attached once, at creation. It reads the holder's item when a check
            // changes, so it follows later rebinds.
            checkBox.setOnCheckedChangeListener(new FilterCheckListener(this, onChanged));
        }
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(FilterAdapter.class, "item", "getItem()Lcom/alralio/explore/model/CategoriesFilter;", 0);
        properties[0] = propertyReference1Impl;
        delegatedProperties = properties;
    }

    public FilterAdapter(Function0<Unit> onChanged) {
        this.onChanged = onChanged;
        this.selectionState = Delegates.INSTANCE.notNull();
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row uses the same view type.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CategoriesFilter filter = this.items.get(position);
        Intrinsics.checkNotNullParameter(filter, "item");
        KProperty<Object> property = ViewHolder.delegatedProperties[0];
        // The item is set before setChecked, because setChecked can fire the listener. The
        // listener then writes to this filter, not to the previous one or an unset delegate, and
        // may call onChanged during the bind.
        viewHolder.itemProperty.setValue(viewHolder, property, filter);
        String name = filter.name;
        CheckBox checkBox = viewHolder.checkBox;
        checkBox.setText(name);
        checkBox.setChecked(filter.checked);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        CheckBox checkBox = new CheckBox(context);
        // Each created checkbox gets its own generated id.
        checkBox.setId(View.generateViewId());
        // The offset_4 dimension is applied as top and bottom padding only.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.offset_4);
        checkBox.setPadding(0, padding, 0, padding);
        return new ViewHolder(checkBox, this.onChanged);
    }
}
