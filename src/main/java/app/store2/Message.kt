package app.store2

/**
 * The states UnwrapCollector unwraps. DataStore keeps its own (State, Data, Final, ReadException,
 * UnInitialized) private to its file, so this folder keeps its own.
 */
sealed class Message<out T>

class Data<T>(val value: T) : Message<T>()

class Closed(val cause: Throwable) : Message<Nothing>()

class Failed(val cause: Throwable) : Message<Nothing>()

object Unset : Message<Nothing>()
