@file:JvmName("PollsScreenViews")

package com.cysanix.rugby.premiership.features.polls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** The polls list of [model] with pull to refresh; [onRetry] runs on a pull. */
@Composable
fun PollsScreenView(model: PollsViewModel, onRetry: () -> Unit) {
    PollsFragmentKt.PollsScreenView(model, onRetry, currentComposer, 0)
}
