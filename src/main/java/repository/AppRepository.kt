package repository

import app.domain.AboutRepository

/**
 * What the about screen is given: the about page repository, made on first use (data.AboutService).
 */
interface AppRepository {
    val api: Lazy<AboutRepository>
}
