/*
 * Holds what the main screen shows: the categories, the filter rows, the web pages and an ads
 * string, with equals, hashCode and toString comparing or printing every field. The mask
 * constructor fills fields with defaults: set bits give empty lists, while clear bits give the
 * passed list for categories and null for the other two lists; ads is always null.
 */
package app.categories2;

import com.alralio.explore.model.Category;
import java.util.List;
import java.util.Objects;
import kotlin.collections.EmptyList;

public final class MainScreenInfo {

    public final List<Category> categories;
    public final List<CategoryListItem> filters;
    public final List<String> webPages;
    public final String ads;

    public MainScreenInfo() {
        // Mask 15 has bits 1, 2, 4 and 8 set, so all three lists start empty and ads is null. Bit
        // 8 has no effect in that constructor.
        this(null, 15);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MainScreenInfo)) {
            return false;
        }
        MainScreenInfo that = (MainScreenInfo) other;
        if (!Objects.equals(this.categories, that.categories)) {
            return false;
        }
        if (!Objects.equals(this.filters, that.filters)) {
            return false;
        }
        if (!Objects.equals(this.webPages, that.webPages)) {
            return false;
        }
        return Objects.equals(this.ads, that.ads);
    }

    @Override
    public final int hashCode() {
        // Only ads is null-checked; categories, filters and webPages must be non-null here, or
        // hashCode throws NullPointerException.
        int webPagesHash = this.webPages.hashCode();
        int adsHash = this.ads == null ? 0 : this.ads.hashCode();
        // Equivalent to ((categories × 31 + filters) × 31 + webPages) × 31 + ads, with a null ads
        // counted as 0.
        return adsHash + ((webPagesHash + ((this.filters.hashCode() + (this.categories.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MainScreenInfo(categories=");
        sb.append(this.categories);
        sb.append(", filters=");
        sb.append(this.filters);
        sb.append(", webPages=");
        sb.append(this.webPages);
        sb.append(", ads=");
        sb.append(this.ads);
        sb.append(')');
        return sb.toString();
    }

    // Set bits of the mask pick the defaults: bit 1 empty categories, bit 2 empty filters, bit 4 empty web pages.
    public MainScreenInfo(List list, int mask) {
        this((mask & 1) != 0 ? (List) EmptyList.INSTANCE : list,
                (mask & 2) != 0 ? (List) EmptyList.INSTANCE : null,
                (mask & 4) == 0 ? null : (List) EmptyList.INSTANCE,
                null);
    }

    public MainScreenInfo(List<Category> categories, List<? extends CategoryListItem> filters, List<String> webPages, String ads) {
        this.categories = categories;
        // The unchecked cast only widens the element type for storage; the list itself is stored
        // as given.
        this.filters = (List<CategoryListItem>) filters;
        this.webPages = webPages;
        this.ads = ads;
    }
}
