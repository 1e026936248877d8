/*
 * Keeps the about page current: loadAbout asks the injected API for changes since the time kept in
 * the settings DAO, saves any new content in the about DAO, then records the new time, and
 * getRootContent reads the saved text back.
 */
package app.repository

import api.AboutApi
import app.dao.AboutDao
import app.dao.SettingsDao
import app.domain.AboutRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class AboutRepositoryImpl : AboutRepository, KoinComponent {

    private val aboutApi: AboutApi by inject()
    private val aboutDao: AboutDao by inject()
    private val settingsDao: SettingsDao by inject()

    override suspend fun loadAbout(onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        // Any failure, including an HttpException for a non-success status, becomes the block's
        // value; null means success, and the callbacks run after leaving the IO context.
        val loaded = withContext(Dispatchers.IO) {
            try {
                // Asked before the request, so a change made while it runs is fetched next time.
                val now = System.currentTimeMillis() / 1000
                val response = aboutApi.fetchAbout(
                    HashMap<String, String>().apply {
                        this["Authorization"] = "YOUR_API_TOKEN"
                    },
                    settingsDao.getAboutLastUpdateTime()
                ).execute()
                if (!response.isSuccessful) throw HttpException(response)
                // No content means no change since the last time.
                response.body()?.content?.let { aboutDao.saveAbout(it) }
                // This is reached only after a save succeeds, so a failed call keeps the old time
                // and asks for the same changes again.
                settingsDao.setAboutLastUpdateTime(now)
                null
            } catch (exception: Exception) {
                exception
            }
        }
        if (loaded == null) onSuccess() else onError(loaded)
    }

    override suspend fun getRootContent(): String? = aboutDao.getAbout()
}
