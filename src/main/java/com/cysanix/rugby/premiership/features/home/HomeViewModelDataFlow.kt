/*
 * Collecting this flow collects upstream through HomeViewModelDataFilterCollector, so each
 * Resource's non-null data is emitted and null data is skipped.
 */
package com.cysanix.rugby.premiership.features.home

import app.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelDataFlow(private val upstream: Flow<Resource<Any>>) : Flow<Any?> {
  override suspend fun collect(collector: FlowCollector<Any?>) {
    upstream.collect(HomeViewModelDataFilterCollector(collector))
  }
}
