/*
 * Fetches the root content through the view model's repository API when invoked as a suspending
 * function, then publishes it to the LiveData.
 */
package about

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RootContentLoader(
    private val viewModel: AboutViewModel,
    private val rootContent: MutableLiveData<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    
        val value = viewModel.repository.api.value.getRootContent()

        // LiveData.value may only be set on the main thread, hence the switch.
        withContext(Dispatchers.Main) {

            rootContent.value = value
            
        }
        
    }
    
}
