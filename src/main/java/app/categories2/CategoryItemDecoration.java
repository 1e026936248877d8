package app.categories2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alralio.explore.R;

/**
 * Spacing of the home list: a side margin for every row and a small gap above and below it.
 */
public final class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    public final int sideSpace;
    public final int verticalSpace;

    public CategoryItemDecoration(Context context) {
        this.sideSpace = context.getResources().getDimensionPixelSize(R.dimen.offset_4) * 2;
        this.verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.offset_4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(sideSpace, verticalSpace, sideSpace, verticalSpace);
    }
}
