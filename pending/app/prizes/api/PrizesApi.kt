package app.prizes.api

import com.cysanix.fs.settings.data.prizes.model.ApiPrizes
import ur.p_2
import vx.f_2
import vx.s_2

interface PrizesApi {

    /**
     * The "{clientId}" placeholder and the parameter annotation share one name; rename both
     * together.
     */
    @f_2("prizes/{clientId}.json")
    fun fetchPrizes(
        @s_2("clientId") clientId: String
    ): p_2<ApiPrizes>
}
