package resource

import app.resource.Resource
import app.resource.ResourceExtensionsKt

/** True once the resource has finished, with SUCCESS or ERROR; false for LOADING or null. */
val Resource<*>?.isTerminal: Boolean
    get() = ResourceExtensionsKt.isTerminal(this)

/** True while the resource is LOADING; false for null. */
val Resource<*>?.isLoading: Boolean
    get() = ResourceExtensionsKt.isLoading(this)

/** True when the resource is SUCCESS; false for null. */
val Resource<*>?.isSuccess: Boolean
    get() = ResourceExtensionsKt.isSuccess(this)

/** The same status and error, with [operation] applied to the data (run for every status, null data too). */
@Suppress("UNCHECKED_CAST")
fun <T, R> Resource<T>.map(operation: (T?) -> R): Resource<R> =
    ResourceExtensionsKt.map(this, operation) as Resource<R>
