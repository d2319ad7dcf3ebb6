package com.cysanix.elvinix.data.sponsor

import app.ui.attrs.ElraTecConfig
import ur.j_2

class SponsorRepository(private val sponsorService: SponsorService) {

    /**
     * Each access reads ElraTecConfig.current() again, so later config changes apply.
     */
    val sponsors: j_2<SponsorModel> get() = sponsorService
        .getSponsors(ElraTecConfig.current().fileName())

    val motmSponsors: j_2<SponsorModel> get() = sponsorService
        .getMotmSponsors(ElraTecConfig.current().fileName())

}
