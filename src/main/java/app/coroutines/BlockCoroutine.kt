package app.coroutines

/** Runs [block] with [receiver] as its receiver. **/
class BlockCoroutine<R, T>(private val block: suspend R.() -> T, private val receiver: R) {
    /**
     * Suspends until the block returns, and rethrows whatever it throws.
     */
    suspend fun start() = block(receiver)
}
