/*
 * Forwards each Resource's data downstream and drops any Resource whose data is null, so null is
 * never emitted.
 */
package com.cysanix.rugby.premiership.features.home

import app.resource.Resource
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelDataFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Resource<Any>> {
  override suspend fun emit(value: Resource<Any>) {
    value.data?.let { downstream.emit(it) }
  }
}
