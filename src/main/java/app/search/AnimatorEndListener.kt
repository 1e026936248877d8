/*
 * Turns an animator's end into a call of the given callback; its other events do nothing.
 */
package app.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndListener(
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
