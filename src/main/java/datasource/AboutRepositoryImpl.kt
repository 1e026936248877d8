package datasource

import com.dravavel.domain.state.TypeLoad
import repository.CategoriesRepository
import update.UpdateRequest

/**
 * The update worker's name for UpdateRequest.
 */
class AboutRepositoryImpl(time: Long, repository: CategoriesRepository, type: TypeLoad) :
    UpdateRequest(time, repository, type)
