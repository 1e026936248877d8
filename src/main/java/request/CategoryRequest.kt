package request

import com.dravavel.domain.state.TypeLoad
import download.DownloadRequest
import repository.CategoriesRepository

/**
 * The download worker's name for DownloadRequest.
 */
class CategoryRequest(time: Long, repository: CategoriesRepository, type: TypeLoad) :
    DownloadRequest(time, repository, type)
