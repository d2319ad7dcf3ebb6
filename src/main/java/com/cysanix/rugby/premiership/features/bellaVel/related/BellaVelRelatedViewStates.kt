package com.cysanix.rugby.premiership.features.bellaVel.related

import app.favourite.BellaVelRelatedViewState

import app.events.UIEvent

// The Kotlin forms of the Java BellaVelRelatedViewState (written like a data class): the default
// constructor and copy with named arguments.

/** The starting state: no items, no error, not loading. */
fun BellaVelRelatedViewState(): BellaVelRelatedViewState = BellaVelRelatedViewState(emptyList<Any>(), null, false)

fun BellaVelRelatedViewState.copy(
    cmsItems: List<*> = this.cmsItems,
    loadingError: UIEvent? = this.loadingError,
    loading: Boolean = this.isLoading,
): BellaVelRelatedViewState = copy(cmsItems, loadingError, loading)
