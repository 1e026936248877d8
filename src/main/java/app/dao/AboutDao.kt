package app.dao

/**
 * DAO of the AboutEntity table (one row, id 0); AboutDaoImpl implements it.
 */
abstract class AboutDao {
    abstract suspend fun saveAbout(content: String)

    abstract suspend fun getAbout(): String?
}
