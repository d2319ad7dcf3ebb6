/*
 * Holds a nullable id and, when invoked, passes it unchanged to loadMoreNews, returning that
 * call's result.
 */
package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLoadMoreNewsCall(
  private val viewModel: HomeViewModel,
  private val id: String?,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadMoreNews(id)
  }
}
