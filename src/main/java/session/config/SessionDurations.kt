package session.config

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Java cannot box a Duration itself; a nullable Duration comes back to Java as the boxed object.
 */
fun secondsToDuration(seconds: Int): Duration? = seconds.toDuration(DurationUnit.SECONDS)
