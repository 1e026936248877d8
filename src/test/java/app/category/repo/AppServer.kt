/*
 * Starts a local content server on a free port (port 0) that serves the content.json fixture. It
 * sets the base URL property to that port before Koin starts, so modules that read the property
 * when they are created reach this server. It then starts Koin with the app's DAO, API, cache,
 * repository and database modules.
 */
package app.category.repo

import ContentServer
import app.network.ModuleRegistry
import app.network.NetworkModule
import com.dravavel.data.room.Database
import java.nio.file.Path
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/**
 * The content server's stand-in, and the app's own Koin modules pointed at it.
 */
class AppServer {
    val server: ContentServer = ContentServer.start(0, Path.of("stubs/server/content.json"))
    val koin: Koin

    init {
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                ModuleRegistry.daoModule, ModuleRegistry.apiModule, ModuleRegistry.cacheModule,
                ModuleRegistry.repositoryModule, ModuleRegistry.databaseModule,
            )
        }.koin
    }

    /**
     * Closes the database while Koin can still provide it, then stops Koin, clears the property
     * and shuts down the server.
     */
    fun stop() {
        koin.get<Database>().close()
        stopKoin()
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        server.stop()
    }
}
