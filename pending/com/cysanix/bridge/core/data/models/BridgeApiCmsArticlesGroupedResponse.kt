/*
 * Carries articles grouped under string keys, plus a category map keyed by string; either map may
 * be null.
 */
package com.cysanix.bridge.core.data.models

import kotlinx.serialization.Serializable

@Serializable
data class BridgeApiCmsArticlesGroupedResponse(
    val articlesGrouped: Map<String, List<BridgeApiArticle>>?,
    val categories: Map<String, BridgeApiCategory>?
)
