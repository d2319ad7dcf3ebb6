package app.flow

import app.resource.Resource
import kotlinx.coroutines.flow.Flow

/** A flow that emits loading, then the block's result as success, or its exception as error. */
fun <T> createFlow(block: suspend () -> T): Flow<Resource<T>> = block.asResultFlow()
