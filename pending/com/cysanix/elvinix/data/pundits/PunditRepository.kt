package com.cysanix.elvinix.data.pundits

import ur.j_2

class PunditRepository(private val punditService: PunditService) {

    /**
     * This is a getter, so each read calls the service again and nothing is cached.
     */
    val pundits: j_2<PunditResponse> get() = punditService.getPundits()

}
