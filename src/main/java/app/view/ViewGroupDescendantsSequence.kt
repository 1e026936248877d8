/*
 * Lazily walks a ViewGroup depth-first, yielding each child in index order before recursing into
 * that child's own descendants.
 */
package app.view

import android.view.View
import android.view.ViewGroup

internal val ViewGroup.descendants: Sequence<View>
    get() = sequence {
        repeat(childCount) {
            val child = getChildAt(it)
            yield(child)
            if (child is ViewGroup) {
                yieldAll(child.descendants)
            }
        }
    }
