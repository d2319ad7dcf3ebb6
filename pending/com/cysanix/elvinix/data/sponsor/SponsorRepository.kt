package com.cysanix.elvinix.data.sponsor

import app.ui.attrs.ElraTecConfig
import io.reactivex.Observable

class SponsorRepository(private val sponsorService: SponsorService) {

    /**
     * Each access reads ElraTecConfig.current() again, so later config changes apply.
     */
    val sponsors: Observable<SponsorModel> get() = sponsorService
        .getSponsors(ElraTecConfig.current().fileName())

    val motmSponsors: Observable<SponsorModel> get() = sponsorService
        .getMotmSponsors(ElraTecConfig.current().fileName())

}
