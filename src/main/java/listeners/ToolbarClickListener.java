package listeners;

import android.view.View;

import com.alralio.explore.widgets.SearchToolbar;

import kotlin.jvm.functions.Function0;

/**
 * The search button: a collapsed toolbar expands its field and runs open; an expanded one runs
 * close, which collapses it again.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final SearchToolbar toolbar;
    public final Function0 open;
    public final Function0 close;

    public ToolbarClickListener(SearchToolbar toolbar, Function0 open, Function0 close, int kind) {
        this.toolbar = toolbar;
        this.open = open;
        this.close = close;
    }

    @Override
    public final void onClick(View view) {
        if (!this.toolbar.isExpanded) {
            this.toolbar.expandSearch();
            this.open.invoke();
        } else {
            this.close.invoke();
        }
    }
}
