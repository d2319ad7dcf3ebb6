package app.resource

/** True once the resource has finished loading, with SUCCESS or ERROR; false for null. */
fun Resource<*>?.isComplete(): Boolean = ResourceExtensionsKt.isTerminal(this)
