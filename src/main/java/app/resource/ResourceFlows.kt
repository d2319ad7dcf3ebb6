package app.resource

import kotlinx.coroutines.flow.Flow

/**
 * Extension form of [ResourceExtensionsKt.debounceWhileLoading] for Kotlin callers: a LOADING value
 * waits [timeoutMillis] and is dropped when a newer value comes first; other values pass at once.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<Resource<T>>.debounceWhileLoading(timeoutMillis: Long = 250L): Flow<Resource<T>> =
    ResourceExtensionsKt.debounceWhileLoading(this, timeoutMillis) as Flow<Resource<T>>
