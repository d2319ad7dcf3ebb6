package app.resource

/** Function forms of [ResourceExtensionsKt.isLoading] for Kotlin callers: true while LOADING, false for null. */
fun Resource<*>?.isLoading(): Boolean = ResourceExtensionsKt.isLoading(this)

/** Function form of [ResourceExtensionsKt.isError]: true when the resource is ERROR, false for null. */
fun Resource<*>?.isError(): Boolean = ResourceExtensionsKt.isError(this)
