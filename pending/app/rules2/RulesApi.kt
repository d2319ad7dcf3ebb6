package app.rules2

import com.cysanix.fs.settings.data.rules.network.model.RuleNetworkModel
import ur.j_2
import vx.f_2
import vx.s_2

interface RulesApi {
    /**
     * The clientId argument fills the path segment.
     */
    @f_2("rules/{clientId}.json")
    fun fetchRules(@s_2("clientId") clientId: String): j_2<List<RuleNetworkModel>>
}
