/*
 * Binds Category rows of a history list: each row gets a title, a direction arrow that is hidden
 * on the last row, bold text on every row after the first, and a click handler. A click reports
 * the row's position, the category id and the title through onCategorySelected. The views are
 * looked up by id, and a missing one throws NullPointerException naming that resource.
 */
package app.categories2;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TreeAdapter;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.alralio.explore.model.Category;
import app.util.ViewUtils;
import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;

public final class CategoriesHistoryAdapter extends TreeAdapter {

    /**
     * Called by ItemClickHandler with the row position, the category id and the title. While it is
     * null, clicks do nothing.
     */
    public Function3<? super Integer, ? super Long, ? super String, Unit> onCategorySelected;

    public CategoriesHistoryAdapter() {
        // Starts with no data list, so the rows come from data supplied later.
        super(R.layout.item_categories_history, null);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object value) {
        Category item = (Category) value;
        Intrinsics.checkNotNullParameter(item, "item");
        View itemView = baseViewHolder.itemView;
        // missingId tracks the lookup that failed. It starts as the arrow id and switches to the
        // title id once the arrow is found, so the exception names the first missing view.
        int missingId = R.id.img_arrow_history;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img_arrow_history);
        if (imageView != null) {
            missingId = R.id.txt_title_history;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.txt_title_history);
            if (textView != null) {
                // the item root is expected to be a LinearLayout
                LinearLayout root = (LinearLayout) itemView;
                textView.setText(item.title);
                // The arrow points left in right-to-left layouts and right otherwise.
                imageView.setImageResource(ViewUtils.isRtl() ? R.drawable.ic_arrow_left_24dp : R.drawable.ic_arrow_right_24dp);
                // Hidden only on the last row. With 3 items, position 2 equals size 3 minus 1 and
                // gets GONE, while positions 0 and 1 show the arrow.
                imageView.setVisibility(baseViewHolder.getAbsoluteAdapterPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
                // Rows after the first are set bold (style 1); the first row is set back to normal,
                // as a recycled row may be bold.
                if (baseViewHolder.getAbsoluteAdapterPosition() > 0) {
                    textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                } else {
                    textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
                }
                // Action 0 selects the history branch of ItemClickHandler. The holder is passed so
                // that the position is read at click time.
                baseViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, baseViewHolder, item, 0));
                return;
            }
        }
        // Reached only when one of the two lookups returned null.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
