package resource

import app.resource.Resource
import app.resource.ResourceExtensionsKt

/** True while there is no resource yet or it is LOADING: the screen has nothing final to show. */
fun Resource<*>?.isLoadingOrNull(): Boolean = this == null || ResourceExtensionsKt.isLoading(this)

/** True once the resource has finished, with SUCCESS or ERROR, in the call form some flows use. */
fun Resource<*>?.isTerminal(): Boolean = ResourceExtensionsKt.isTerminal(this)
