package paginator

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class PaginatorLoad(
    private val parallelism: Int,
    private val startPage: Int,
    private val context: CoroutineContext,
    private val source: PageSource,
    private val pageSize: Int,
    private val loader: suspend (Int, Int) -> Unit) {

    suspend operator fun invoke(
        scope: CoroutineScope,
    ): Deferred<Result<Int>> {
        return scope.async { loadPages() }
    }

    private suspend fun loadPages(): Result<Int> {
        // Capacity equals parallelism, so pre-filling one token per worker never suspends; each
        // token lets a worker fetch exactly one page.
        val workChannel = Channel<Unit>(parallelism)
        repeat(parallelism) { workChannel.send(Unit) }

        require(context[Job] == null) { "Flow context cannot contain job in it. Had $context" }

        var finishResult: Result<Int>? = null
        // The first incrementAndGet returns startPage, so handed-out indices start at startPage.
        val lastPage = AtomicInteger(startPage - 1) //last handed out page index
        var workersLeft = parallelism //number of left tasks
        val flows = LinkedList<Flow<Pair<Int, Any?>>>()
        repeat(parallelism) {
            //so that we have 'parallelism' number of workers
            flows.add(
                workChannel.receiveAsFlow()
                    .map {
                        val pageIndex = lastPage.incrementAndGet()
                        pageIndex
                    }
                    .map { pageIndex ->
                        val load = source.loadPage(pageIndex, pageSize)
                        pageIndex to load
                    }
            )
        }

        var flow = flows.merge()
            .filter { (pageIndex, data) ->
                val loaded = (lastPage.get() - parallelism).coerceAtLeast(0)

                loader(pageIndex, loaded)
                val accepted = source.isLoaded(data)
                // stop handing out pages once every worker got a rejected page
                if (!accepted && --workersLeft <= 0) {
                    workChannel.close()
                }
                accepted
            }
            .catch {
                // The failure is stored so collect completes normally and the result is returned
                // below.
                finishResult = Result.failure(it)
            }
        if (context != EmptyCoroutineContext) {
            flow = flow.flowOn(context)
        }

        flow.collect {
            // An accepted page returns its token, letting a worker fetch the next index.
            workChannel.send(Unit)
        }
        if (finishResult?.isFailure == true) {
            return finishResult!!
        }
        // With startPage=10, parallelism=3 and last index 14, this gives 11, never below 0.
        val nextPage = (lastPage.get() - parallelism).coerceAtLeast(0)
        return Result.success(nextPage)
    }

}

/**
 * Loads the pages of this source from startPage on, chunk of them at a time, until each worker got
 * an empty page; loader hears of every page with its index and the pages loaded so far. The result
 * is the page to start from next time, or the failure that stopped the load.
 */
suspend fun PageSource.loadPages(
    startPage: Int = 0,
    pageSize: Int,
    chunk: Int,
    loader: suspend (Int, Int) -> Unit,
): Deferred<Result<Int>> = coroutineScope {
    PaginatorLoad(chunk, startPage, EmptyCoroutineContext, this@loadPages, pageSize, loader)(this)
}
