package app.util

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Poll based on a condition by emitting a [Unit] after each delay interval
 */
fun pollWhile(
    intervalSeconds: Int,
    initialDelaySeconds: Int = intervalSeconds,
    predicate: Function0<Boolean> = { true }
): Flow<Unit> =
    flow {
        val initial = TimeUnit.SECONDS.toMillis(initialDelaySeconds.toLong())
        val interval = TimeUnit.SECONDS.toMillis(intervalSeconds.toLong())
        delay(initial)
        // The predicate is checked before each emit, and false ends the flow. Because emit
        // suspends until the collector returns, each interval starts after that.
        while (predicate()) {
            emit(Unit)
            delay(interval)
        }
    }
