package app.domain

/**
 * The about page (AboutRepositoryImpl).
 */
interface AboutRepository {
    /**
     * Fetches the about page changed since the last time from the server into the database.
     */
    suspend fun loadAbout(onSuccess: () -> Unit, onError: (Exception) -> Unit)

    /**
     * The stored about page.
     */
    suspend fun getRootContent(): String?
}
