/*
 * Passes pundit requests straight to the service; each read returns a new Observable.
 */
package com.cysanix.elvinix.data.pundits

import io.reactivex.Observable

class PunditRepository(private val punditService: PunditService) {

    val pundits: Observable<PunditResponse> get() = punditService.getPundits()

}
