/*
 * On each animation frame, rebuilds the layout's shadow background from its current colours and
 * gravity, the animated Float value and a corner radius scaled by elapsed play time, then requests
 * a relayout.
 */
package app.search

import android.animation.ValueAnimator
import com.alralio.explore.widgets.ShadowedLinearLayout

class ShadowAnimatorUpdater(
    private val startValue: Float,
    private val endValue: Float,
    private val layout: ShadowedLinearLayout,
    private val animator: ValueAnimator,
    private val changeDuration: Long
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val cornerRadius = layout.shadowRadius
        val currentPlayTime = animator.currentPlayTime
        // radius shrinks over the duration when animating downwards, grows otherwise
        val newCornerRadius: Float =
            if (startValue > endValue) {
                // The radius is read from the layout each frame; with radius 10, play time 80 and
                // duration 100 this gives 2, the other branch 8.
                cornerRadius - (cornerRadius * currentPlayTime / changeDuration)
            } else {
                cornerRadius * currentPlayTime / changeDuration
            }

        layout.setBackground(
            layout.createShadowDrawable(
                layout.backgroundColor,
                newCornerRadius,
                layout.shadowColor,
                animator.animatedValue as Float,
                layout.gravity
            )
        )
        layout.requestLayout()
    }
}
