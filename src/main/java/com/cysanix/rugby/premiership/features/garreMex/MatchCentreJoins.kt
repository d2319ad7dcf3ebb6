package com.cysanix.rugby.premiership.features.garreMex

import app.fixtures.model.FixtureItem
import app.resource.Resource
import com.cysanix.rugby.premiership.views.FixtureView

// The members the match centre calls, under the names it uses, on the classes that hold them.

/** The resource's data; null while loading, after an error, or when there is none. */
fun <T> Resource<T>.dataOrNull(): T? = data

/** Shows [fixture] in the match centre's header; [showIndicator] marks the user's team. */
fun FixtureView.bind(fixture: FixtureItem, showIndicator: Boolean) = setFixture(fixture, showIndicator)
