package app.resource

// Property forms of ResourceExtensionsKt's status checks, for Kotlin callers; a null resource
// counts as none of them.

val Resource<*>?.isLoading: Boolean get() = ResourceExtensionsKt.isLoading(this)

val Resource<*>?.isError: Boolean get() = ResourceExtensionsKt.isError(this)

val Resource<*>?.isTerminal: Boolean get() = ResourceExtensionsKt.isTerminal(this)

/** A successful resource holding a non-empty list. */
val Resource<*>?.hasItems: Boolean get() = ResourceExtensionsKt.hasItems(this)
