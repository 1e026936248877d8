/*
 * Lazily yields the view itself first, then, if it is a ViewGroup, all its descendants in
 * depth-first pre-order.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal val View.allViews: Sequence<View>
    get() = sequence {
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            yieldAll(descendants)
        }
    }
