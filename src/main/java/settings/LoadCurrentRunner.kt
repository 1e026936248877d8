/*
 * Ignores the value it receives and launches setBtnLoadCurrent in the fragment's lifecycle scope,
 * turning the load button into a cancel button.
 */
package settings

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LoadCurrentRunner(private val fragment: SettingsFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.lifecycleScope.launch {
            fragment.setBtnLoadCurrent()
        }
    }
}
