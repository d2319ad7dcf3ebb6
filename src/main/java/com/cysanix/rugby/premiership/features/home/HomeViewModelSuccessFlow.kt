/*
 * Collecting this flow collects upstream through HomeViewModelSuccessFilterCollector, so only
 * Resources whose isTerminal() is true reach the given collector.
 */
package com.cysanix.rugby.premiership.features.home

import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSuccessFlow(private val upstream: Flow<Resource<Any?>>) : Flow<Resource<Any?>> {
  override suspend fun collect(collector: FlowCollector<Resource<Any?>>) {
    upstream.collect(HomeViewModelSuccessFilterCollector(collector))
  }
}
