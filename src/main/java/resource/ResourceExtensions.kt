package resource

import app.resource.Resource
import app.resource.ResourceExtensionsKt

// The helpers of app.resource.ResourceExtensionsKt as Kotlin extensions, the form the screens call them in.

/** True when the resource is non-null and in the ERROR state. */
fun Resource<*>?.isError(): Boolean = ResourceExtensionsKt.isError(this)

/** True when the resource is non-null and in the SUCCESS state. */
fun Resource<*>?.isSuccess(): Boolean = ResourceExtensionsKt.isSuccess(this)
