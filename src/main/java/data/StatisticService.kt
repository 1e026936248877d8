package data

import app.domain.StatisticRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of statistics and ratings, made on first use.
 */
class StatisticService : KoinComponent {
    private val statisticRepository: Lazy<StatisticRepository> = inject()

    fun repository(): StatisticRepository = statisticRepository.value
}
