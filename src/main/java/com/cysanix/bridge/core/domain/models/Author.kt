package com.cysanix.bridge.core.domain.models

/** The author of an article, as its hero shows them. */
data class Author(
    val name: String?,
    val title: String?,
    val imageUrl: String?,
    val socialHandles: List<AuthorSocialHandle>,
)

/** An author's handle on a social network, and the link to their page there. */
data class AuthorSocialHandle(val provider: BridgeAuthorHandle, val handle: String?, val link: String?)
