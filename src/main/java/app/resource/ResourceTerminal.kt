package app.resource

/** Kotlin form of [ResourceExtensionsKt.isTerminal]: done loading, with a result or an error. */
val Resource<*>?.isTerminal: Boolean
    get() = ResourceExtensionsKt.isTerminal(this)
