package app.domain

import app.library.model.RatingModel
import app.entity.StatisticEntity

/**
 * The views, link taps and ratings of resources, kept until they are uploaded
 * (StatisticRepositoryImpl).
 */
interface StatisticRepository {
    suspend fun insertResource(id: Long)
    suspend fun resourceDetail(id: Long): StatisticEntity?
    suspend fun updateNavScreenCount(id: Long)
    suspend fun updateNavLinkCount(id: Long)
    suspend fun insertRating(rating: RatingModel)
    suspend fun getRating(id: Long): RatingModel?

    /**
     * Uploads the kept statistics and new ratings; on success they are cleared, and ratings marked
     * uploaded, before onSuccess runs.
     */
    suspend fun send(onSuccess: () -> Unit, onError: (Exception) -> Unit)
}
