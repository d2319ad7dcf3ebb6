package app.flow

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.resource.Resource

val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
    timber.log.Timber.e(exception)
}

// Emits loading, then the block's result as success, or its exception as error.
fun <T> (suspend () -> T).asResultFlow(data: T? = null): Flow<Resource<T>> = flow {
    // Loading and error both carry the caller's data, so earlier content stays shown until success
    // replaces it.
    emit(Resource.loading(data))
    // Only the block is guarded: an exception from downstream (e.g. the abort of first()) passes through.
    val res = try {
        this@asResultFlow()
    } catch (e: Exception) {
        emit(Resource.error(data, e))
        return@flow
    }
    emit(Resource.success(res))
}
