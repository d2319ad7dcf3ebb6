/*
 * Records one past match for form: its id, its result and whether it was played at home. The class
 * is open and its fields are mutable.
 */
package com.cysanix.opta.rugbyunion.core.data.network.model

open class OptaFormFixtureNetworkModel(
    var matchId: String? = null,
    var result: String? = null,
    var home: Boolean? = null
)
