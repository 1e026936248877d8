package data

import app.domain.NotesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Hands the view models the repository of notes, made on first use.
 */
class NotesService : KoinComponent {
    val dao: Lazy<NotesRepository> = inject()
}
