/*
 * Renders one CategoryNode per tree row and handles taps on its expand control. convert fills in
 * the title and indents the row by its level. It attaches click listeners to the title and forward
 * arrow, and shows an up or down arrow only for nodes with children. onItemChildClick first asks
 * for children to be loaded when a node has them but holds none yet. It then expands or collapses
 * the row through the adapter held in adapterRef.
 */
package app.categories;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ExpandableAdapter;
import app.adapter.ProviderAdapter;
import app.adapter.SnackbarClickListener;
import app.adapter.ToggleClickListener;
import app.util.ViewUtils;
import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;

import treeview.CategoryItem;

import kotlin.jvm.functions.Function1;

import java.lang.ref.Reference;

import app.provider.ItemViewProvider;

import kotlin.jvm.internal.Intrinsics;

import tree.CategoryNode;

public final class CategoryNodeProvider extends ItemViewProvider {
    /**
     * Called with a node that has children but an empty children list, before that node is
     * expanded.
     */
    public final Function1<CategoryNode, Unit> onLoadChildren;
    public final Function1<CategoryNode, Unit> onOpen;

    public CategoryNodeProvider(Function1<CategoryNode, Unit> onOpen, Function1<CategoryNode, Unit> onLoadChildren) {
        this.onOpen = onOpen;
        this.onLoadChildren = onLoadChildren;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object value) {
        CategoryItem item = (CategoryItem) value;
        Intrinsics.checkNotNullParameter(item, "item");
        // The cast fails for any CategoryItem that is not a CategoryNode.
        CategoryNode node = (CategoryNode) item;
        String title = node.title;
        baseViewHolder.setText(R.id.tvTitle, title);
        // Indentation is margin_normal times the node level, on the start side. With a 16 px
        // margin, a level 2 node gets 32 px of left padding, or right padding in right-to-left
        // layouts, and level 0 gets none.
        int dimension = baseViewHolder.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_normal);
        if(ViewUtils.isRtl()) {
            baseViewHolder.itemView.setPadding(0, 0, dimension * node.level, 0);
        }else {
            baseViewHolder.itemView.setPadding(dimension * node.level, 0, 0, 0);
        }
        ((TextView) baseViewHolder.getView(R.id.tvTitle)).setOnClickListener(new SnackbarClickListener(this, 3,node));
        ImageView forwardView = (ImageView) baseViewHolder.getView(R.id.ivArrowForward);
        // The arrow drawable is swapped in right-to-left layouts to match the mirrored row.
        forwardView.setImageResource(ViewUtils.isRtl() ? R.drawable.ic_arrow_backward : R.drawable.ic_arrow_forward);
        forwardView.setOnClickListener(new ToggleClickListener(this, 1,node));
        baseViewHolder.itemView.setContentDescription(title);

         // The expand arrow is set on every bind, including the hidden branch, because recycled
         // row views keep whatever state the previous node left.
         if(node.hasChildren) {
            baseViewHolder.setImageResource(R.id.ivArrowExpandable, node.expanded ? R.drawable.ic_arrow_expandable_up : R.drawable.ic_arrow_expandable_down);
            baseViewHolder.setVisible(R.id.ivArrowExpandable, true);
        } else {
             baseViewHolder.setVisible(R.id.ivArrowExpandable, false);
        }

    }

    @Override
    public final void prepare() {
    }

    @Override
    public final int getItemViewType() {
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_tree_category;
    }

    @Override
    public final void onItemChildClick(BaseViewHolder baseViewHolder, View view, Object value, int position) {
        CategoryItem data = (CategoryItem) value;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        CategoryNode node = (CategoryNode) data;
        // A node that reports children but holds none yet gets a load request, and the expand
        // below still runs on this same click.
        if(node.hasChildren && node.children.isEmpty()) {
            this.onLoadChildren.invoke(node);
        }
        if(node.hasChildren) {
            if(node.expanded) {
                ExpandableAdapter expandableAdapter = null;
                // The adapter is reached through a reference that may be unset or cleared. In
                // either case, or if the adapter is not expandable, the tap does nothing further.
                Reference reference = this.adapterRef;
                ProviderAdapter providerAdapter;
                if(reference != null) {
                    providerAdapter = (ProviderAdapter) reference.get();
                } else {
                    providerAdapter = null;
                }
                if(providerAdapter instanceof ExpandableAdapter) {
                     expandableAdapter = (ExpandableAdapter) providerAdapter;
                }
                if (expandableAdapter != null) {
                    expandableAdapter.collapse(position, false, true, true, null);
                }
            } else {
                ExpandableAdapter expandableAdapter = null;
                Reference reference = this.adapterRef;
                ProviderAdapter providerAdapter;
                if(reference != null) {
                    providerAdapter = (ProviderAdapter) reference.get();
                } else {
                    providerAdapter = null;
                }
                if(providerAdapter instanceof ExpandableAdapter) {
                    expandableAdapter = (ExpandableAdapter) providerAdapter;
                }
                if (expandableAdapter != null) {
                    expandableAdapter.expand(position, false, true, true, null);
                }
            }
        }
    }


}
