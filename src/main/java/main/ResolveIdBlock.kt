package main

import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine of MainActivity.openFromData: posts whether id is a category (true) or an
 * article. completion is the slot the caller fills with null.
 */
class ResolveIdBlock(
    private val viewModel: MainViewModel,
    private val id: Long,
    private val result: MutableLiveData<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.categoryRepository.existsCategory(id))
    }
}
