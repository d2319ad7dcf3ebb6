package com.cysanix.elvinix.data.sponsor

import app.brivavex.ElraTecConfig
import io.reactivex.Observable

class SponsorRepository(private val sponsorService: SponsorService) {

    /**
     * Each access reads the client id from ElraTecConfig again, so later config changes apply.
     */
    val sponsors: Observable<SponsorModel> get() = sponsorService
        .getSponsors(ElraTecConfig.instance.clientId)

    val motmSponsors: Observable<SponsorModel> get() = sponsorService
        .getMotmSponsors(ElraTecConfig.instance.clientId)

}
