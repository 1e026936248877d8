package app.splash.viewmodel

// Progress callback of the category batch load; it ignores both values.
class CategoriesCollector(private val arity: Int, private val completion: Any?) : suspend (Int, Int) -> Unit {
    /**
     * Neither constructor value is read.
     */
    override suspend fun invoke(progress: Int, total: Int) {
    }
}
