/*
 * Passes a Resource to the downstream collector only when isTerminal() returns true; every other
 * Resource is discarded without being emitted.
 */
package com.cysanix.rugby.premiership.features.home

import app.resource.Resource
import resource.isTerminal
import kotlinx.coroutines.flow.FlowCollector

class HomeViewModelSuccessFilterCollector(private val downstream: FlowCollector<Resource<Any?>>) : FlowCollector<Resource<Any?>> {
  override suspend fun emit(value: Resource<Any?>) {
    if (value.isTerminal()) {
      downstream.emit(value)
    }
  }
}
