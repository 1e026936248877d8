/*
 * Defines the row holders of the explore list: setting text, filter items, categories, group
 * titles, favourite categories, an ad WebView and an empty placeholder. Each holder finds its
 * child views and attaches any click listener once, in its constructor, and its bind method then
 * fills those views for one item each time RecyclerView reuses the row. The filter, category and
 * title holders keep the bound item in a Kotlin notNull delegate keyed by a property reference, so
 * that value can only be read after the first bind.
 */
package app.categories2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.ToggleClickListener;
import app.adapter.ViewActionClickListener;
import app.ui.UiHelpers;
import app.ui.HtmlTextKt;
import com.alralio.explore.R;
import com.alralio.explore.widgets.ResizableTextView;

import com.alralio.explore.databinding.CategoryItemBinding;
import com.alralio.explore.databinding.FilterItemBinding;
import com.alralio.explore.databinding.SettingItemBinding;
import com.alralio.explore.databinding.TitleItemBinding;
import com.alralio.explore.model.Category;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import settings.SettingsPrefs;
import kotlin.reflect.KProperty;

public abstract class ExploreViewHolder extends RecyclerView.ViewHolder {

    /**
     * The row's root view is itself the TextView, so the binding receives the same view as its
     * root and as its text field.
     */
    public static final class SettingViewHolder extends ExploreViewHolder {
        public final SettingsPrefs setting;
        public final SettingItemBinding binding;

        public SettingViewHolder(View view, SettingsPrefs settingsPrefs) {
            super(view);
            this.setting = settingsPrefs;
            View rootView = this.itemView;
            // A null itemView fails here with a NullPointerException whose message is rootView.
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            TextView textView = (TextView) rootView;
            this.binding = new SettingItemBinding(textView, textView);
        }

        /**
         * Shows one HTML paragraph of the category text in the text size of the settings.
         */
        public final void bind(String html) {
            // The size is read from setting on every bind, so rows bound after a settings change
            // use the new size.
            this.binding.text.setTextSize(this.setting.getTextSize());
            HtmlTextKt.setHtmlText(this.binding.text, html);
        }
    }

    public static final class FilterItemViewHolder extends ExploreViewHolder {

        public final ReadWriteProperty itemDelegate;
        public final FilterItemBinding binding;

        /**
         * This is the single property reference that keys the notNull delegate. Its name "model"
         * appears in the IllegalStateException that Delegates.notNull throws when the value is
         * read before any bind.
         */
        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                new MutablePropertyReference1Impl(FilterItemViewHolder.class, "model", "getModel()Lcom/alralio/explore/categories/adapter/MainItems$Item;", 0)};

        public FilterItemViewHolder(View view, Function1<? super CategoryListItem.CategoryItem, Unit> onClick) {
            super(view);
            View rootView = this.itemView;
            // missingId follows the lookups, so the exception below names the first required view
            // that was not found. That is imgArrow when it is absent, otherwise tvFilterName.
            int missingId = R.id.imgArrow;
            ImageButton imgArrow = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.imgArrow);
            if (imgArrow != null) {
                missingId = R.id.tvFilterName;
                TextView tvFilterName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFilterName);
                if (tvFilterName != null) {
                    this.binding = new FilterItemBinding((LinearLayout) rootView, imgArrow, tvFilterName, 1);
                    // The delegate and the listener are set only on the success path; a missing
                    // view throws before either exists.
                    this.itemDelegate = Delegates.INSTANCE.notNull();
                    // The listener is attached once per holder, not per bind, so a reused row
                    // keeps it. It receives onClick together with this holder.
                    this.itemView.setOnClickListener(new ToggleClickListener(onClick, 3, this));
                    return;
                }
            }
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        public final void bind(CategoryListItem.CategoryItem item) {
            // Stores the item so that later reads through the delegate return the last bound item
            // instead of throwing.
            this.itemDelegate.setValue(this, delegatedProperties[0], item);
            this.binding.tvFilterName.setText(item.itemName);
        }
    }

    /**
     * This class is not final so that FavoriteCategoryViewHolder can reuse its bind and then
     * change the favourite icons.
     */
    public static class CategoryViewHolder extends ExploreViewHolder {

        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                new MutablePropertyReference1Impl(
                        CategoryViewHolder.class,
                        "category",
                        "getCategory()Lcom/alralio/explore/model/Category;", 0)
        };

        public final ReadWriteProperty itemDelegate;
        public final CategoryItemBinding binding;

        public CategoryViewHolder(View view, Function1<? super Category, Unit> onClick) {
            super(view);
            this.itemDelegate = Delegates.INSTANCE.notNull();
            // All child views are looked up once here; each bind only changes their content.
            this.binding = CategoryItemBinding.bind(this.itemView);
            this.itemView.setOnClickListener(new ToggleClickListener(this, 2, onClick));
        }

        public void bind(Category categoryItem) {
            KProperty<Object> delegate = delegatedProperties[0];
            // Stores the category under delegatedProperties[0] before the views are filled.
            this.itemDelegate.setValue(this, delegate, categoryItem);
            CategoryItemBinding categoryItemBinding = this.binding;
            // The layout is made visible on every bind instead of relying on the state of the
            // reused view.
            categoryItemBinding.shadowedLayout.setVisibility(View.VISIBLE);
            // The category id is kept as the row's tag, so it can be read from the view alone.
            this.itemView.setTag(categoryItem.id);
            TextView textView = categoryItemBinding.tvName;
            String title = categoryItem.title;
            textView.setText(title);
            // The title also serves as the content description that accessibility services read.
            categoryItemBinding.shadowedLayout.setContentDescription(title);
            String imageUri = categoryItem.preview;
            // Without a preview URI the row falls back to loadCategoryIcon; otherwise the image is
            // loaded from the URI.
            if (imageUri == null) {
                categoryItemBinding.imgCategory.loadCategoryIcon();
            } else {
                categoryItemBinding.imgCategory.setImageFromUri(imageUri);
            }
            Boolean isFavorite = categoryItem.isFavorite;
            // A null isFavorite leaves imgAddFavorite with whatever visibility the reused row had.
            if (isFavorite != null) {
                categoryItemBinding.imgAddFavorite.setVisibility(isFavorite.booleanValue() ? View.VISIBLE : View.INVISIBLE);
            }
            String description = categoryItem.description;
            // A null or empty description hides tvDescription, so a recycled row shows none.
            if (description != null && description.length() != 0) {
                ResizableTextView descriptionView = categoryItemBinding.tvDescription;
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(description);
            } else {
                categoryItemBinding.tvDescription.setVisibility(View.GONE);
            }
            // The same isFavorite flag is applied again and this later call decides the result:
            // true gives VISIBLE and false gives GONE.
            Boolean canFavorite = categoryItem.isFavorite;
            if (canFavorite != null) {
                categoryItemBinding.imgAddFavorite.setVisibility(canFavorite.booleanValue() ? View.VISIBLE : View.GONE);
            }
            // The remove icon is hidden for every plain category; FavoriteCategoryViewHolder shows
            // it after this method returns.
            categoryItemBinding.icRemoveFavorite.setVisibility(View.GONE);
        }
    }

    public static final class TitleViewHolder extends ExploreViewHolder {
        public final TitleItemBinding binding;

        /**
         * Reading the delegate before the first bind throws IllegalStateException, so getItem is
         * valid only after bind.
         */
        public final ReadWriteProperty itemDelegate = Delegates.INSTANCE.notNull();

        public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
                new MutablePropertyReference1Impl(TitleViewHolder.class, "model", "getModel()Lcom/alralio/explore/categories/adapter/MainItems$Title;", 0)};

        public TitleViewHolder(View view, FilterToggleAction filterToggleAction) {
            super(view);
            this.binding = TitleItemBinding.bind(this.itemView);
            // The listener receives this holder and the toggle action. It is set once at
            // construction, so it survives when the row is reused.
            this.itemView.setOnClickListener(new ViewActionClickListener(this, 3, filterToggleAction));
        }

        public final CategoryListItem.CategoryTitle getItem() {
            // Reads the stored value under delegatedProperties[0] and casts it to Title.
            return (CategoryListItem.CategoryTitle) this.itemDelegate.getValue(this, delegatedProperties[0]);
        }

        /**
         * The group name, and the action a tap takes (expand or collapse) with its arrow.
         */
        public final void bind(CategoryListItem.CategoryTitle title) {
            this.itemDelegate.setValue(this, delegatedProperties[0], title);
            this.binding.tvTitleName.setText(title.name);
            // An expanded title shows the collapse label and a collapsed title shows the expand
            // label; the arrow's rotation follows the same flag.
            this.binding.tvExpanded.setText(title.expanded ? R.string.collapse : R.string.expand);
            UiHelpers.setRotated(this.binding.arrowExpanded, title.expanded);
        }
    }

    public static final class FavoriteCategoryViewHolder extends CategoryViewHolder {
        public static final int INITIAL_FLAG = 0;

        public FavoriteCategoryViewHolder(View view, Function1 onClick) {
            super(view, onClick);
        }

        @Override
        public final void bind(Category categoryItem) {
            // The parent bind has to run first, because the two visibility calls below must
            // override what it set, whatever isFavorite holds.
            super.bind(categoryItem);
            final CategoryItemBinding categoryItemBinding = this.binding;

            View addFavorite = categoryItemBinding.imgAddFavorite;
            addFavorite.setVisibility(View.GONE);

            final View removeFavorite = categoryItemBinding.icRemoveFavorite;
            removeFavorite.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The ad row: a WebView set up by the screen, showing the ad HTML.
     */
    public static final class WebViewHolder extends ExploreViewHolder {
        public final WebView webView;

        /**
         * setupWebView runs once per holder, at construction, so its settings stay in place for
         * every later bind of the reused WebView.
         */
        public WebViewHolder(View view, Function1<? super WebView, Unit> setupWebView) {
            super(view);
            // The row's root view must be the WebView itself; any other view makes this cast throw
            // ClassCastException.
            this.webView = (WebView) view;
            setupWebView.invoke(this.webView);
        }

        public final void bind(String html) {
            // The HTML string is loaded as UTF-8 text/html with no base URL and no history URL,
            // and it replaces what the view showed before.
            this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    public static final class PlaceholderViewHolder extends ExploreViewHolder {
        // Always fails with a NullPointerException
        public PlaceholderViewHolder() {
            super(Objects.requireNonNull((View) null));
        }

        /**
         * This constructor is for rows that need a view but no data binding.
         */
        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }

    public ExploreViewHolder(View view) {
        super(view);
    }
}
