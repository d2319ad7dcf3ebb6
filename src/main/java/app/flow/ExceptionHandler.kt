package app.flow

import app.errors.CoroutineErrors
import kotlinx.coroutines.CoroutineExceptionHandler

/** The handler the ticketing screens launch their coroutines with: an uncaught failure is logged. */
val exceptionHandler: CoroutineExceptionHandler
    get() = CoroutineErrors.getHandler()
