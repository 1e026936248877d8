/*
 * On every animation frame, hands the animated value to the toolbar's search field resize.
 */
package app.search

import android.animation.ValueAnimator
import com.alralio.explore.widgets.SearchToolbar

class SearchFieldExpandUpdater(
    private val toolbar: SearchToolbar,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(anim: ValueAnimator) {
        // The stored animator is read, not the frame's parameter.
        toolbar.resizeSearchField(animator.animatedValue as Float)
    }
}
