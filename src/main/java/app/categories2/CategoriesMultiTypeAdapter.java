/*
 * Shows CategoryNode entries in an expandable list through one CategoryNodeProvider, registered
 * under view type 1. Two local lambdas forward the provider's two callbacks to the public fields
 * onItemClick and onLoadChildren. Each lambda reads its field when called, so the fields can be
 * assigned after construction.
 */
package app.categories2;

import android.util.SparseArray;

import app.adapter.ExpandableAdapter;
import app.categories.CategoryNodeProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tree.CategoryNode;
import app.provider.ItemViewProvider;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.List;

public final class CategoriesMultiTypeAdapter extends ExpandableAdapter {
    /**
     * Receives the node from the first lambda. While it is null, the call does nothing.
     */
    public Function1<? super CategoryNode, Unit> onItemClick;
    /**
     * Receives the node from the second lambda. While it is null, the call does nothing.
     */
    public Function1<? super CategoryNode, Unit> onLoadChildren;

    public CategoriesMultiTypeAdapter() {
        // Starts with no data.
        super(null);
        final class ItemClickLambda extends Lambda implements Function1 {
            public ItemClickLambda() {
                // An arity of 1 matches Function1.
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                CategoryNode node = (CategoryNode) o;
                Function1<? super CategoryNode, Unit> onItemClick = CategoriesMultiTypeAdapter.this.onItemClick;
                if (onItemClick != null) {
                    onItemClick.invoke(node);
                }
                return Unit.INSTANCE;
            }
        }
        // Same pattern for onLoadChildren: read at call time and skipped when null.
        final class LoadChildrenLambda extends Lambda implements Function1 {
            public LoadChildrenLambda() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                CategoryNode node = (CategoryNode) o;
                Function1<? super CategoryNode, Unit> onLoadChildren = CategoriesMultiTypeAdapter.this.onLoadChildren;
                if (onLoadChildren != null) {
                    onLoadChildren.invoke(node);
                }
                return Unit.INSTANCE;
            }
        }
        // The lambdas go to the provider in this order: the item-click one, then the load-children
        // one. The provider is then stored in the provider table under key 1.
        ItemViewProvider provider = new CategoryNodeProvider(new ItemClickLambda(), new LoadChildrenLambda());
        // A weak reference, so the provider does not keep this adapter reachable on its own.
        provider.adapterRef = new WeakReference<>(this);
        ((SparseArray) itemProviders.getValue()).put(1, provider);
    }

    @Override
    public final int getItemViewType(int pos, List data) {
        Intrinsics.checkNotNullParameter(data, "data");
        return data.get(pos) instanceof CategoryNode ? 1 : -1;
    }
}
