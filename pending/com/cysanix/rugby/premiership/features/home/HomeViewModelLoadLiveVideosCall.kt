/*
 * Wraps HomeViewModel.loadLiveVideos as a suspend invokable object and returns that call's result
 * unchanged.
 */
package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLoadLiveVideosCall(private val viewModel: HomeViewModel) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadLiveVideos()
  }
}
