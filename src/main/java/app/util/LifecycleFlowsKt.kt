/*
 * Compose helpers that tie flow collection to a lifecycle. Collection runs only while the
 * lifecycle is at least the given state, which is STARTED by default, and stops when it falls
 * below that state.
 */
@file:JvmName("RememberFlowKt")

package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> collectSharedFlowWithLifecycle(
    sharedFlow: SharedFlow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    collector: (T) -> Unit,
) {
    // The effect restarts whenever the flow or lifecycle instance changes, cancelling the previous
    // collection.
    LaunchedEffect(sharedFlow, lifecycle) {
        sharedFlow.flowWithLifecycle(lifecycle, lifecycleState).collect {
            collector(it)
        }
    }
}

@Composable
fun <T> rememberFlowWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> {
    // Remembering keeps the same wrapped flow across recompositions, so collectors do not restart
    // each time.
    return remember(flow, lifecycle) {
        flow.flowWithLifecycle(lifecycle, state)
    }
}

/**
 * The initial value defaults to the state flow's current value, which is shown until collection
 * starts.
 */
@Composable
fun <T: Any> rememberStateFlowWithLifecycle(
    stateFlow: StateFlow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    initial: T = stateFlow.value
): State<T> = rememberFlowWithLifecycle(
    stateFlow, lifecycle, state
).collectAsState(
    initial = initial
)
