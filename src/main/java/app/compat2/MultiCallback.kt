/*
 * Implements three unrelated callbacks on one object: an insets listener that applies system bar
 * insets as margins and bottom padding, a Firebase registrar processor that passes components
 * through, and a version extractor reporting the minimum SDK level. The three methods share no
 * state.
 */
package app.compat2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent

/**
 * One object serves several callback interfaces; kind is ignored by all of them.
 */
class MultiCallback(val kind: Int) : LibraryVersionComponent.VersionExtractor<Context>,
    ComponentRegistrarProcessor, OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The status bar insets become the view's margins, the bottom of the navigation bar insets
        // its bottom padding
        val marginInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        // The cast assumes the parent gives the view margin layout params; any other kind throws
        // here.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = marginInsets.left
        layoutParams.bottomMargin = marginInsets.bottom
        layoutParams.topMargin = marginInsets.top
        layoutParams.rightMargin = marginInsets.right
        // Assigning the params back makes the view pick up the changed margins.
        view.layoutParams = layoutParams
        val paddingInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Left, top and right padding are reset to zero, replacing any padding the view had.
        view.setPadding(0, 0, 0, paddingInsets.bottom)
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun processRegistrar(registrar: ComponentRegistrar): List<Component<*>> = registrar.components

    override fun extract(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // Yields "" when there is no application info or below API 24; otherwise, for example,
        // minSdkVersion 21 gives "21".
        return if (applicationInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) "" else applicationInfo.minSdkVersion.toString()
    }
}
