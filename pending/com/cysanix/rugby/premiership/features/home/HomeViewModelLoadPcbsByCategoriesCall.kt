/*
 * Holds a nullable Locale and, when invoked, passes it unchanged to loadPcbsByCategories,
 * returning that call's result.
 */
package com.cysanix.rugby.premiership.features.home

import kotlinx.coroutines.CoroutineScope
import java.util.Locale

internal class HomeViewModelLoadPcbsByCategoriesCall(
  private val viewModel: HomeViewModel,
  private val locale: Locale?,
) {
  suspend operator fun invoke(scope: CoroutineScope): Any? {
    return viewModel.loadPcbsByCategories(locale)
  }
}
