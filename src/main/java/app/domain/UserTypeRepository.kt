package app.domain

import app.library.model.UserType

/**
 * How often the background update runs (UserTypeResolver).
 */
interface UserTypeRepository {
    fun getCurrentType(): UserType
}
