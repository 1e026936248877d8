/*
 * Toolbar holding a title and an expandable search field inside a ShadowedLinearLayout. The
 * constructor inflates the layout, binds six child views and throws if any is missing.
 * expandSearch and collapseSearch each cancel the current animator, animate the container's shadow
 * elevation and run a 400 ms animator, keeping it in animator. isExpanded guards both, so
 * repeating either call does nothing. resizeSearchField sizes the field and its container for a
 * fraction of the full field width.
 */
package com.alralio.explore.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.alralio.explore.R;

import databinding.ToolbarSupportSearchBinding;

import kotlin.jvm.functions.Function0;

import app.search.AnimatorEndListener;
import app.search.EmptyAction;
import app.search.ImeDoneListener;
import app.search.SearchFieldSizeProvider;
import app.search.SearchFieldCollapseUpdater;
import app.search.SearchFieldExpandUpdater;

public final class SearchToolbar extends Toolbar {
    public boolean isExpanded;
    public ValueAnimator animator;
    public final ToolbarSupportSearchBinding binding;
    public String label;
    /**
     * Full search field width, computed once on first use by SearchFieldSizeProvider;
     * resizeSearchField scales it.
     */
    public final Lazy searchFieldSize;
    public String searchValue;

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(context).inflate(R.layout.toolbar_support_search, this);
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // exception names that first missing view.
        int id = R.id.etSearch;
        EditText editText = (EditText) ViewBindings.findChildViewById(this, R.id.etSearch);
        if (editText != null) {
            id = R.id.ibSearch;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(this, R.id.ibSearch);
            if (imageButton != null) {
                id = R.id.ivPopUp;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, R.id.ivPopUp);
                if (imageView != null) {
                    id = R.id.sllSearch;
                    ShadowedLinearLayout shadowedLinearLayout = (ShadowedLinearLayout) ViewBindings.findChildViewById(this, R.id.sllSearch);
                    if (shadowedLinearLayout != null) {
                        id = R.id.toolbarTools;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(this, R.id.toolbarTools);
                        if (linearLayout != null) {
                            id = R.id.tvTitle;
                            TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.tvTitle);
                            if (textView != null) {
                                this.binding = new ToolbarSupportSearchBinding(this, editText, imageButton, imageView, shadowedLinearLayout, linearLayout, textView);
                                // The label and the search value start from the inflated layout's
                                // text.
                                this.label = textView.getText().toString();
                                this.searchValue = editText.getText().toString();
                                this.searchFieldSize = LazyKt.lazy(new SearchFieldSizeProvider(this));
                                editText.setOnEditorActionListener(new ImeDoneListener(context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Animates the shadow from search_elevation down to elevation over 100 ms. It only builds the
     * 1-to-0 collapse animator and stores it in animator without starting it. onEnd runs through
     * AnimatorEndListener.
     */
    public static final void startElevationAnimation(SearchToolbar searchToolbar, Function0 onEnd) {
        searchToolbar.binding.sllSearch.animateShadowElevation(searchToolbar.getResources().getDimension(R.dimen.search_elevation), searchToolbar.getResources().getDimension(R.dimen.elevation), 100L);
        ValueAnimator collapseAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        collapseAnimator.setDuration(400L);
        collapseAnimator.addUpdateListener(new SearchFieldCollapseUpdater(searchToolbar, collapseAnimator));
        collapseAnimator.addListener(new AnimatorEndListener(onEnd));
        searchToolbar.animator = collapseAnimator;
    }

    /**
     * Collapse runs only on the change from visible to gone, so repeated calls do
     * not restart the animation.
     */
    public final void hideSearch() {
        View sllSearch = this.binding.sllSearch;
        if (sllSearch.getVisibility() != View.GONE) {
            sllSearch.setVisibility(View.GONE);
            collapseSearch();
        }
    }

    /**
     * Opens the field: the container's shadow rises from elevation to search_elevation, and the
     * field grows from nothing to its full width over 400 ms.
     */
    public final void expandSearch() {
        if (!this.isExpanded) {
            this.isExpanded = true;
            // Cancelling first leaves only one size animator running; this.animator then points at
            // the new one.
            ValueAnimator previous = this.animator;
            if (previous != null) {
                previous.cancel();
            }
            // The shadow rises over 100 ms, after the 300 ms start delay that
            // animateShadowElevation applies.
            this.binding.sllSearch.animateShadowElevation(getResources().getDimension(R.dimen.elevation), getResources().getDimension(R.dimen.search_elevation), 100L);
            ValueAnimator expandAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
            expandAnimator.setDuration(400L);
            expandAnimator.addUpdateListener(new SearchFieldExpandUpdater(this, expandAnimator));
            this.animator = expandAnimator;
            expandAnimator.start();
        }
    }

    public final void collapseSearch() {
        if (this.isExpanded) {
            // The flag is cleared before animating, so a second collapse call while this one runs
            // is ignored.
            this.isExpanded = false;
            ValueAnimator previous = this.animator;
            if (previous != null) {
                previous.cancel();
            }
            startElevationAnimation(this, EmptyAction.INSTANCE);
            // startElevationAnimation left the new collapse animator in this.animator; it is
            // started here.
            ValueAnimator collapseAnimator = this.animator;
            if (collapseAnimator != null) {
                collapseAnimator.start();
            }
        }
    }

    public final void resizeSearchField(float fraction) {
        ToolbarSupportSearchBinding binding = this.binding;
        View etSearch = binding.etSearch;
        // A full width of 300 and a fraction of 0.5 give a field of 150. The cast truncates, so
        // 0.999 of 300 gives 299.
        int searchFieldSize = (int) (getSearchFieldSize() * fraction);
        ViewGroup.LayoutParams fieldParams = etSearch.getLayoutParams();
        fieldParams.width = searchFieldSize;
        etSearch.setLayoutParams(fieldParams);
        // The container wants room for the button, its start and end padding and the field: 48 + 8
        // + 8 + 150 = 214. With a tools row 200 wide the cap below is 201, so the container gets
        // 201.
        int wantedWidth = binding.ibSearch.getWidth() + binding.sllSearch.getPaddingStart() + binding.sllSearch.getPaddingEnd() + searchFieldSize;
        View sllSearch = binding.sllSearch;
        // Never wider than the toolbar tools row
        int containerWidth = binding.toolbarTools.getWidth() + 1;
        if (wantedWidth <= containerWidth) {
            containerWidth = wantedWidth;
        }
        ViewGroup.LayoutParams containerParams = sllSearch.getLayoutParams();
        containerParams.width = containerWidth;
        sllSearch.setLayoutParams(containerParams);
        invalidate();
    }

    private final int getSearchFieldSize() {
        return ((Number) this.searchFieldSize.getValue()).intValue();
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getSearchValue() {
        return this.searchValue;
    }

    public final void setLabel(String value) {
        // The title view and label stay in step, so getLabel returns what the title shows after
        // any change made through setLabel.
        this.binding.tvTitle.setText(value);
        this.label = value;
    }

    public final void setSearchValue(String value) {
        // setText replaces the field's content, and searchValue records the same string for
        // getSearchValue.
        this.binding.etSearch.setText(value);
        this.searchValue = value;
    }
}
