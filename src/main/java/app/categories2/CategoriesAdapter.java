/*
 * Binds one Category per row in a tree-style list: the title, the preview image or a fallback
 * icon, the favourite markers, an optional subtitle, and a click listener. Each time convert runs,
 * it binds CategoryItemBinding to the existing row view and stores the category id in the row's
 * tag.
 */
package app.categories2;

import android.view.View;

import app.adapter.TreeAdapter;
import app.adapter.ViewActionClickListener;
import com.alralio.explore.databinding.CategoryItemBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.alralio.explore.model.Category;
import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;
import com.alralio.explore.widgets.ResizableImageView;
import com.alralio.explore.widgets.ResizableTextView;

import java.util.List;

public final class CategoriesAdapter extends TreeAdapter {

    /**
     * Not assigned in this class. Callers set it directly.
     */
    public Function2<? super Long, ? super Category, Unit> onItemClick;

    public CategoriesAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object value) {
        Category item = (Category) value;
        Intrinsics.checkNotNullParameter(item, "item");
        // bind wraps the row view that already exists, so no new layout is inflated here.
        CategoryItemBinding categoryItemBinding = CategoryItemBinding.bind(baseViewHolder.itemView);
        View shadowedLayout = categoryItemBinding.shadowedLayout;
        Intrinsics.checkNotNullExpressionValue(shadowedLayout, "shadowedLayout");
        shadowedLayout.setVisibility(View.VISIBLE);
        // The tag holds the id boxed as a Long, so anything that reads the tag gets the category
        // id.
        baseViewHolder.itemView.setTag(Long.valueOf(item.id));
        baseViewHolder.setText(R.id.txt_title, item.title);
        ResizableImageView resizableImageView = categoryItemBinding.imgCategory;
        String imageUri = item.preview;
        // A null preview falls back to the widget's built-in category icon. Any other value is
        // loaded as a URI.
        if (imageUri == null) {
            resizableImageView.loadCategoryIcon();
        } else {
            resizableImageView.setImageFromUri(imageUri);
        }
        Boolean isFavorite = item.isFavorite;
        // When isFavorite is null, ivFavorite is skipped here and img_add_favorite is skipped
        // below. A recycled row then keeps the marker state it had before.
        if (isFavorite != null) {
            int visibility = isFavorite.booleanValue() ? View.VISIBLE : View.INVISIBLE;
            categoryItemBinding.ivFavorite.setVisibility(visibility);
        }
        String subtitle = item.description;
        // A null or empty subtitle hides the subtitle view, so a recycled row shows none.
        if (subtitle != null && subtitle.length() != 0) {
            ResizableTextView resizableTextView = categoryItemBinding.txtSubtitle;
            resizableTextView.setVisibility(View.VISIBLE);
            resizableTextView.setText(subtitle);
        } else {
            categoryItemBinding.txtSubtitle.setVisibility(View.GONE);
        }
        if (isFavorite != null) {
            baseViewHolder.setVisible(R.id.img_add_favorite, isFavorite.booleanValue());
        }
        // The listener is replaced on every bind, so a recycled row reports its current item with
        // code 2 and this adapter.
        baseViewHolder.itemView.setOnClickListener(new ViewActionClickListener(item, 2, this));
    }
}
