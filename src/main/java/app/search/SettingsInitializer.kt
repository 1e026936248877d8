/*
 * Fetches SettingsPrefs from the view's Koin container each time it is invoked.
 */
package app.search

import com.alralio.explore.widgets.ResizableTextView
import settings.SettingsPrefs

class SettingsInitializer(
    private val view: ResizableTextView
) : () -> SettingsPrefs {

    override fun invoke(): SettingsPrefs = view.koin.get()
}
