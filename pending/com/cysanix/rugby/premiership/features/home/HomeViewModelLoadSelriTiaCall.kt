package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLoadSelriTiaCall(
  private val viewModel: HomeViewModel,
  private val blogId: String?,
) {
  /**
   * blogId is forwarded unchanged, null included, to loadSelriTia on every call.
   */
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadSelriTia(blogId)
  }
}
