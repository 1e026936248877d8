/*
 * Keeps per-resource navigation counts and the user's ratings in StatisticDao, and send uploads
 * both through StatisticsApi. Counts start at zero and are incremented one navigation at a time.
 * Send posts them together with the ratings not yet uploaded. Only after a successful response
 * does it clear the counts and mark the ratings uploaded.
 */
package app.category.repo

import api.StatisticsApi
import app.dao.StatisticDao
import app.domain.StatisticRepository
import app.library.model.RatingModel
import com.dravavel.data.entity.network.RatingNet
import com.dravavel.data.entity.network.StatisticListNet
import com.dravavel.data.entity.network.StatisticNet
import app.entity.RatingEntity
import app.entity.StatisticEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class StatisticRepositoryImpl : StatisticRepository, KoinComponent {

    private val statisticDao: StatisticDao by inject()
    private val statisticsApi: StatisticsApi by inject()

    /**
     * Starts the counts of a resource at zero.
     */
    override suspend fun insertResource(id: Long) = statisticDao.insertStatistic(StatisticEntity(id, 0, 0, 0, 0))

    override suspend fun resourceDetail(id: Long): StatisticEntity? = statisticDao.getStatistic(id)

    override suspend fun updateNavScreenCount(id: Long) = statisticDao.incrementScreenCount(id)

    override suspend fun updateNavLinkCount(id: Long) = statisticDao.incrementLinkCount(id)

    override suspend fun insertRating(rating: RatingModel) =
        statisticDao.insertRating(RatingEntity(rating.resourceId, rating.positive, rating.uploaded))

    /**
     * Null when no rating is stored for the id.
     */
    override suspend fun getRating(id: Long): RatingModel? =
        statisticDao.getRating(id)?.let { RatingModel(it.resourceId, it.positive, it.uploaded) }

    override suspend fun send(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        // The DAO reads and the blocking execute() run on IO. The block returns null on success or
        // the exception it caught, so the callbacks run afterwards in the caller's context.
        val sent = withContext(Dispatchers.IO) {
            try {
                val statistics = statisticDao.getStatistics().map {
                    StatisticNet(it.resourceId, it.navScreenCount, it.navLinkCount, it.navContactCount, it.navEmailCount)
                }
                // Each rating is sent as its resource and whether it was positive; the uploaded
                // flag stays local.
                val ratings = statisticDao.getRatingsNotUploaded().filter { !it.uploaded }.map { RatingNet(it.resourceId, it.positive) }
                val response = statisticsApi.postStatistics(
                    HashMap<String, String>().apply {
                        this["Authorization"] = "YOUR_API_TOKEN"
                    },
                    StatisticListNet(statistics, ratings)
                ).execute()
                // A response outside the 2xx range becomes an HttpException, so it reaches onError
                // like any other failure in the block.
                if (!response.isSuccessful) throw HttpException(response)
                // What the server has now is dropped here, so it is not counted twice.
                statisticDao.deleteStatistics()
                statisticDao.markRatingsUploaded()
                null
            } catch (exception: Exception) {
                exception
            }
        }
        // Exactly one of the two callbacks runs for each call.
        if (sent == null) onSuccess() else onError(sent)
    }
}
