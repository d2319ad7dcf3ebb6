/*
 * Holds a nullable teamId and, when invoked, forwards it unchanged to loadTeamNews, returning that
 * call's result.
 */
package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelLoadTeamNewsCall(
  private val viewModel: HomeViewModel,
  private val teamId: String?,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadTeamNews(teamId)
  }
}
