package app.cache

import android.content.Context
import com.google.gson.Gson
import kotlin.reflect.KClass

/**
 * Small values kept across runs (such as how far a download got), stored as JSON under a key.
 */
class CacheStorage(context: Context) {
    private val preferences = context.getSharedPreferences("cache_storage", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun saveCacheEntry(key: String, data: Any) {
        preferences.edit().putString(key, gson.toJson(data)).apply()
    }

    /**
     * Null when nothing is stored under the key.
     */
    fun <T : Any> getCacheEntry(key: String, type: KClass<T>): T? =
        preferences.getString(key, null)?.let { gson.fromJson(it, type.java) }
}
