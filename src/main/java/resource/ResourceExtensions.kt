package resource

import app.resource.Resource
import app.resource.ResourceExtensionsKt

// The helpers of app.resource.ResourceExtensionsKt as Kotlin extensions, the form the screens call them in.

/** True when the resource is non-null and in the ERROR state. */
fun Resource<*>?.isError(): Boolean = ResourceExtensionsKt.isError(this)

/** True when the resource is non-null and in the SUCCESS state. */
fun Resource<*>?.isSuccess(): Boolean = ResourceExtensionsKt.isSuccess(this)

/** The same status and error, with [operation] applied to the data (also when the data is null). */
@Suppress("UNCHECKED_CAST")
fun <T, R> Resource<T>.map(operation: (T?) -> R): Resource<R> =
    ResourceExtensionsKt.map(this, operation) as Resource<R>
