/*
 * Holds a nullable videoId and, when invoked, forwards it unchanged to loadFeaturedVideo,
 * returning that call's result.
 */
package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLoadFeaturedVideoCall(
  private val viewModel: HomeViewModel,
  private val videoId: String?,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadFeaturedVideo(videoId)
  }
}
