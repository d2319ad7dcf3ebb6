package com.cysanix.rugby.premiership.features.bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The article screen (BridgeArticleScreenKt) as Kotlin callers use it: the header above the
 * pull-to-refresh article body, the hero shown when [showToolbar].
 */
@Composable
fun BridgeArticleScreen(viewModel: BridgeArticleViewModel, onRefresh: () -> Unit, showToolbar: Boolean) {
    BridgeArticleScreenKt.BridgeArticleScreen(viewModel, onRefresh, showToolbar, currentComposer, 0, 0)
}
