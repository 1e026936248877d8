/*
 * Keeps the rows of the home list in one flat items list and serves them to RecyclerView. The
 * constructor and updateInfo both build that list through fill from a MainScreenInfo, and
 * updateInfo first clears it under lock and then refreshes the whole list. getItemViewType maps
 * each row's class to a layout id. onCreateViewHolder inflates that id and picks the matching
 * holder with its click or setup function, and onBindViewHolder casts the row to what that holder
 * binds.
 */
package app.categories2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;
import com.alralio.explore.model.Category;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.java.KoinJavaComponent;

import settings.SettingsPrefs;

/**
 * The home list: the HTML paragraphs of the category text, the ad, the category cards and the
 * filter groups (a title whose entries show while it is expanded). The view type of a row is its
 * layout id.
 */
public class ExploreAdapter extends RecyclerView.Adapter<ExploreViewHolder> {

    /**
     * The ad HTML as a row of the list.
     */
    public static final class Ads {
        /**
         * Markup bound into the WebViewHolder; fill only creates an Ads row for a non-empty
         * string.
         */
        public final String html;

        public Ads(String html) {
            this.html = html;
        }
    }

    public final LayoutInflater inflater;
    /**
     * Rows in the order fill adds them: web pages, the ad, categories, then each filter title
     * followed by its entries when expanded.
     */
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * Held while updateInfo clears and refills items; getItemCount, getItemViewType and
     * onBindViewHolder read items without it.
     */
    public final Object lock = new Object();
    public final SettingsPrefs settings;
    public final Function1<Category, Unit> onCategoryClick;
    public final Function1<CategoryListItem.CategoryItem, Unit> onFilterClick;
    public final Function1<WebView, Unit> setupWebView;

    public ExploreAdapter(Context context, MainScreenInfo info, Function1 onCategoryClick, Function1 onFilterClick, Function1 setupWebView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(info, "info");
        this.inflater = LayoutInflater.from(context);
        // Looked up from Koin and handed to every SettingViewHolder.
        this.settings = KoinJavaComponent.get(SettingsPrefs.class);
        this.onCategoryClick = onCategoryClick;
        this.onFilterClick = onFilterClick;
        this.setupWebView = setupWebView;
        // No notify is needed here, as no observer can be attached while the adapter is still
        // being constructed.
        fill(info);
    }

    /**
     * Shows new screen data in place of the current rows.
     */
    public final void updateInfo(MainScreenInfo info) {
        Intrinsics.checkNotNullParameter(info, "info");
        synchronized (this.lock) {
            this.items.clear();
            fill(info);
        }
        // Called after the lock is released; RecyclerView expects it on the main thread.
        notifyDataSetChanged();
    }

    /**
     * Same as updateInfo.
     */
    public final void submit(MainScreenInfo info) {
        updateInfo(info);
    }

    private void fill(MainScreenInfo info) {
        if (info.webPages != null) {
            this.items.addAll(info.webPages);
        }
        if (info.ads != null && !info.ads.isEmpty()) {
            this.items.add(new Ads(info.ads));
        }
        if (info.categories != null) {
            this.items.addAll(info.categories);
        }
        if (info.filters != null) {
            for (CategoryListItem item : info.filters) {
                this.items.add(item);
                // A collapsed title adds one row, and an expanded one adds itself and then its
                // entries, so a title with 3 entries gives 4 rows.
                if (item instanceof CategoryListItem.CategoryTitle && ((CategoryListItem.CategoryTitle) item).expanded) {
                    this.items.addAll(((CategoryListItem.CategoryTitle) item).items);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        if (item instanceof Category) {
            return R.layout.item_category;
        }
        if (item instanceof CategoryListItem.CategoryTitle) {
            return R.layout.title_item;
        }
        if (item instanceof CategoryListItem.CategoryItem) {
            return R.layout.filter_item;
        }
        if (item instanceof Ads) {
            return R.layout.item_ads;
        }
        // Any other row falls through to the setting layout, and onBindViewHolder then binds it as
        // a String.
        return R.layout.setting_item;
    }

    @Override
    public ExploreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is the layout id itself, so it is inflated directly. It is not attached
        // yet (false), so that RecyclerView can add it.
        View view = this.inflater.inflate(viewType, parent, false);
        if (viewType == R.layout.item_category) {
            return new ExploreViewHolder.CategoryViewHolder(view, this.onCategoryClick);
        } else if (viewType == R.layout.title_item) {
            // Title holders get a toggle action bound to this adapter rather than an outside
            // callback.
            return new ExploreViewHolder.TitleViewHolder(view, new FilterToggleAction(1, this, ExploreAdapter.class, "toggle", "toggle(Lcom/alralio/explore/categories/adapter/MainItems$Title;)V", 0));
        } else if (viewType == R.layout.filter_item) {
            return new ExploreViewHolder.FilterItemViewHolder(view, this.onFilterClick);
        } else if (viewType == R.layout.item_ads) {
            return new ExploreViewHolder.WebViewHolder(view, this.setupWebView);
        }
        return new ExploreViewHolder.SettingViewHolder(view, this.settings);
    }

    @Override
    public void onBindViewHolder(ExploreViewHolder holder, int position) {
        // The holder was chosen from this row's class, so each cast below matches the row it
        // receives.
        Object item = this.items.get(position);
        if (holder instanceof ExploreViewHolder.CategoryViewHolder) {
            ((ExploreViewHolder.CategoryViewHolder) holder).bind((Category) item);
        } else if (holder instanceof ExploreViewHolder.TitleViewHolder) {
            ((ExploreViewHolder.TitleViewHolder) holder).bind((CategoryListItem.CategoryTitle) item);
        } else if (holder instanceof ExploreViewHolder.FilterItemViewHolder) {
            ((ExploreViewHolder.FilterItemViewHolder) holder).bind((CategoryListItem.CategoryItem) item);
        } else if (holder instanceof ExploreViewHolder.WebViewHolder) {
            ((ExploreViewHolder.WebViewHolder) holder).bind(((Ads) item).html);
        } else if (holder instanceof ExploreViewHolder.SettingViewHolder) {
            ((ExploreViewHolder.SettingViewHolder) holder).bind((String) item);
        }
    }
}
