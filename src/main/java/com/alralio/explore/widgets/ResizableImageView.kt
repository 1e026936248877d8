/*
 * Image view whose side padding follows the stored image-size setting and which asks Glide for a
 * square image sized from its parent's width. The padding is applied in a posted block that also
 * sets sidePadding. Both load methods subtract sidePadding and the fixed offset from the parent
 * width, so a load made before that block runs uses zero padding.
 */
package com.alralio.explore.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.alralio.explore.R
import androidx.appcompat.widget.AppCompatImageView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.SettingsPrefs

class ResizableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs, 0), KoinComponent {

    private val settings by inject<SettingsPrefs>()
    private var sidePadding = 0
    private val imageOffset = resources.getDimensionPixelSize(R.dimen.offset_32)

    private fun applyPadding() {
        // A missing key reads as 2.
        val imageSize = settings.prefs.getInt("sharedPrefsImage", 2)
        // Stored image size 1, 2 or 3 picks the side padding; any other value means none
        val padding = when (imageSize) {
            2 -> (resources.getDimension(R.dimen.offset_24)).toInt()
            1 -> (resources.getDimension(R.dimen.offset_48)).toInt()
            3 -> (resources.getDimension(R.dimen.offset_2)).toInt()
            else -> 0
        }
        sidePadding = padding
        setPadding(padding, 0, padding, 0)
    }

    init {
        // The posted block runs on a later pass of the UI message queue, not during construction.
        post {
            applyPadding()
        }
    }

    fun setImageFromUri(uri: String) {
        // This needs a ViewGroup parent, since the cast fails otherwise, and a parent not yet laid
        // out reports width 0. For example, width 1080, sidePadding 60 and imageOffset 84 give a
        // 936 by 936 target.
        val parentWidth = (parent as ViewGroup).width

        Glide.with(context)
            .load(uri)
            .fitCenter()
            .override(parentWidth - sidePadding - imageOffset, parentWidth - sidePadding - imageOffset)
            .dontAnimate()
            .into(this)

    }

    fun loadCategoryIcon() {
        val parentWidth = (parent as ViewGroup).width
        Glide.with(context)
            .load(R.drawable.ic_category) // loaded by resource id
            .override(parentWidth - sidePadding - imageOffset, parentWidth - sidePadding - imageOffset)
            .into(this)
    }
}
