package filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;
import com.alralio.explore.databinding.FilterCheckItemBinding;
import com.alralio.explore.databinding.LoadButtonBinding;
import com.alralio.explore.databinding.TitleItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.FilterGroupKey;

/**
 * The settings filter tree: a row per group (FilterGroup) that expands into its items
 * (FilterItem, the first of them the group's "select all" entry), and the settings row
 * (RootFilterNode.ROOT, LoadButtonBinding) at the end.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_ROOT = 2;

    public final Context context;
    /** Given the settings row each time it is bound. */
    public final Function1<? super LoadButtonBinding, Unit> onLoadButtonBound;
    /** The rows shown: the groups, the items of the expanded groups below their group, ROOT last. */
    public final ArrayList<FilterNode> items = new ArrayList<>();
    /** The groups by id, as their rows are bound (ItemToggler finds an item's group here). */
    public final HashMap<Long, FilterNode.FilterGroup> groups = new HashMap<>();
    /** What was checked and unchecked since the list was read, per kind of group. */
    public final HashMap<FilterGroupKey, GroupState> groupStates = new HashMap<>();

    /**
     * The ids of one kind of group (root categories or filters) checked and unchecked against the
     * state the list was read with.
     */
    public static final class GroupState {
        public final FilterGroupKey key;
        public final HashSet<Long> checkedIds = new HashSet<>();
        public final HashSet<Long> uncheckedIds = new HashSet<>();

        public GroupState(FilterGroupKey key) {
            this.key = key;
        }
    }

    public FilterAdapter(Context context, Function1<? super LoadButtonBinding, Unit> onLoadButtonBound) {
        this.context = context;
        this.onLoadButtonBound = onLoadButtonBound;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FilterNode node = items.get(position);
        if (node instanceof FilterNode.FilterGroup) {
            return TYPE_GROUP;
        }
        if (node instanceof FilterNode.FilterItem) {
            return TYPE_ITEM;
        }
        return TYPE_ROOT;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GROUP) {
            return new FilterViewHolder.FilterGroupViewHolder(TitleItemBinding.bind(inflater.inflate(R.layout.title_item, parent, false)));
        }
        if (viewType == TYPE_ITEM) {
            FilterViewHolder.CheckItemViewHolder holder = new FilterViewHolder.CheckItemViewHolder(FilterCheckItemBinding.inflate(inflater, parent, false));
            holder.onItemClick = new ItemToggler(this);
            return holder;
        }
        return new FilterViewHolder.LoadButtonViewHolder(LoadButtonBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FilterNode node = items.get(position);
        if (holder instanceof FilterViewHolder.FilterGroupViewHolder) {
            FilterNode.FilterGroup group = (FilterNode.FilterGroup) node;
            groups.put(group.idFilter, group);
            if (!groupStates.containsKey(group.group)) {
                groupStates.put(group.group, new GroupState(group.group));
            }
            TitleItemBinding binding = ((FilterViewHolder.FilterGroupViewHolder) holder).binding;
            // A group's name is a string resource (the root categories) or the filter's own name.
            binding.tvTitleName.setText(group.name instanceof Integer ? context.getString((Integer) group.name) : String.valueOf(group.name));
            binding.tvExpanded.setText(context.getString(group.expanded ? R.string.collapse : R.string.expand));
            app.ui.UiHelpers.setRotated(binding.arrowExpanded, group.expanded);
            binding.root.setOnClickListener(new ExpandClickListener(group, (FilterViewHolder.FilterGroupViewHolder) holder, binding, new ChildInserter(this)));
        } else if (holder instanceof FilterViewHolder.CheckItemViewHolder) {
            FilterNode.FilterItem item = (FilterNode.FilterItem) node;
            FilterViewHolder.CheckItemViewHolder itemHolder = (FilterViewHolder.CheckItemViewHolder) holder;
            itemHolder.item = item;
            FilterCheckItemBinding binding = itemHolder.binding;
            // The select-all entry has the negated id of its group.
            binding.tvFilterItemName.setText(item.idFilterItem == -item.idFilterParent ? context.getString(R.string.select_all) : item.name);
            binding.button.setSelected(item.checked);
        } else {
            onLoadButtonBound.invoke(((FilterViewHolder.LoadButtonViewHolder) holder).binding);
        }
    }
}
