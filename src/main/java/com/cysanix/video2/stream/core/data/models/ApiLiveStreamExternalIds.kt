/*
 * Serializable holder for a nullable optaFixtureId, typed as a FixturesFragment.
 */
package com.cysanix.video2.stream.core.data.models

import fp.FixturesFragment
import kotlinx.serialization.Serializable

@Serializable
data class ApiLiveStreamExternalIds(
    val optaFixtureId: String?
) : FixturesFragment
