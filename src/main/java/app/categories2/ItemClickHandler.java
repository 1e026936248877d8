/*
 * Handles clicks for three kinds of views, reading its stored objects at click time. A history row
 * reports its current position, id and title through the adapter's onCategorySelected. A favourite
 * remove icon opens a drop-down popup whose content runs a RemoveFavoriteAction. A toolbar anchor
 * opens a themed popup menu with icons, and the chosen item goes to onMenuItemSelected.
 */
package app.categories2;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import app.adapter.ViewActionClickListener;
import com.alralio.explore.databinding.CategoryItemBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import com.alralio.explore.model.Category;
import app.categories2.CategoryListAdapter;
import app.categories2.RemoveFavoriteAction;
import app.categories2.MenuSelectionCallback;
import kotlin.Unit;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alralio.explore.R;
import com.alralio.explore.widgets.SearchToolbar;

/**
 * One click listener shared by three call sites. action decides how target, holder and item are
 * cast: 0 is a history adapter row, 1 is a favorite remove icon (a favourites row's binding), and any
 * other value is a toolbar menu. A mismatched combination fails with ClassCastException.
 */
public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. onClick switches on it.
     */
    public final int action;
    public final Object target;
    public final Object holder;
    public final Object item;

    public ItemClickHandler(Object target, Object holder, Object item, int action) {
        this.action = action;
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object item = this.item;
        Object holder = this.holder;
        Object target = this.target;
        switch (action) {
            case 0:
                CategoriesHistoryAdapter categoriesHistoryAdapter = (CategoriesHistoryAdapter) target;
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                Category historyItem = (Category) item;
                Intrinsics.checkNotNullParameter(categoriesHistoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(baseViewHolder, "$holder");
                Intrinsics.checkNotNullParameter(historyItem, "$item");
                Function3<? super Integer, ? super Long, ? super String, Unit> onCategorySelected = categoriesHistoryAdapter.onCategorySelected;
                if (onCategorySelected != null) {
                    // The position is read at click time rather than bind time, so it reflects
                    // moves made since the bind. A null callback means the click does nothing.
                    onCategorySelected.invoke(Integer.valueOf(baseViewHolder.getAbsoluteAdapterPosition()), historyItem.id, historyItem.title);
                }
                return;
            case 1:
                CategoryListAdapter favoritesAdapter = (CategoryListAdapter) target;
                CategoryItemBinding binding = (CategoryItemBinding) holder;
                Category favoriteItem = (Category) item;
                Intrinsics.checkNotNullParameter(favoritesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(favoriteItem, "$item");
                View anchor = binding.icRemoveFavorite;
                Intrinsics.checkNotNullExpressionValue(anchor, "icRemoveFavorite");
                RemoveFavoriteAction removeAction = new RemoveFavoriteAction(favoritesAdapter, favoriteItem);
                // Inflated with no parent, so the root's layout params are not applied. The popup
                // uses WRAP_CONTENT for both sides instead.
                View menuView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.menu_item_remove, null);
                PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Focusable, so the popup can take focus from the window beneath it.
                popupWindow.setFocusable(true);
                popupWindow.showAsDropDown(anchor);
                // Clicking the popup content runs ViewActionClickListener with code 5, the remove
                // action and this popup.
                menuView.setOnClickListener(new ViewActionClickListener(removeAction, 5, popupWindow));
                return;
            default:
                SearchToolbar searchToolbar = (SearchToolbar) target;
                MenuBuilder menuBuilder = (MenuBuilder) holder;
                Function1 onMenuItemSelected = (Function1) item;
                Intrinsics.checkNotNullParameter(searchToolbar, "this$0");
                Intrinsics.checkNotNullParameter(menuBuilder, "$menuBuilder");
                Intrinsics.checkNotNullParameter(onMenuItemSelected, "$onMenuItemSelected");
                // The clicked view serves as the menu anchor, so it must not be null.
                Intrinsics.checkNotNull(view);
                // The menu is themed with the app's PopupMenu style.
                ContextThemeWrapper wrapper = new ContextThemeWrapper(searchToolbar.getContext(), R.style.PopupMenu);
                MenuPopupHelper popupHelper = new MenuPopupHelper(wrapper, menuBuilder, view, false, androidx.appcompat.R.attr.popupMenuStyle, 0);
                popupHelper.setForceShowIcon(true);
                // The callback is set on each click, replacing any callback set earlier on the
                // same MenuBuilder.
                menuBuilder.setCallback(new MenuSelectionCallback(onMenuItemSelected));
                popupHelper.setAnchorView(view);
                if (!popupHelper.tryShow()) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                }
                return;
        }
    }
}
