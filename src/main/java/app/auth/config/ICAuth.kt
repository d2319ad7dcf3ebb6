package app.auth.config

import app.sites.Site
import com.cysanix.auth.common.TokenType
import com.cysanix.auth.providers.ICAuthProvider
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import com.cysanix.auth.providers.green4.Green4Provider
import com.cysanix.auth.providers.mpp.MppProvider
import com.cysanix.auth.providers.purpose.PurposeProvider
import com.cysanix.auth.providers.sportsAlliance.SportsAllianceProvider
import com.cysanix.auth.providers.stream.StreamLoginProvider
import ih.SocialProvider
import io.reactivex.Single

/**
 * The sign-in facade that the ticketing screens and the video SDKs call: SocialAuth's providers,
 * their tokens and session metadata, and the ElraTec link exchange. Where no provider is given,
 * SocialAuth's default provider is meant.
 */
object ICAuth {
    /** Whether SocialAuth has been initialised with its providers. */
    val isInitialised: Boolean
        get() = SocialAuth.INSTANCE.isInitialized

    /** The provider that sign-in uses unless told otherwise. */
    val defaultProvider: Site
        get() = SocialAuth.INSTANCE.defaultProvider

    /** The social sign-in options offered with the default provider. */
    val defaultSocialProviders: List<SocialProvider>
        get() = SocialAuth.INSTANCE.defaultSocialProviders.orEmpty()

    /** The provider's current token (its stored session, renewed by the provider when it can). */
    @JvmStatic
    @JvmOverloads
    fun getToken(provider: Site = defaultProvider): Single<String> = SocialAuth.INSTANCE.getToken2(provider)

    /** The kind of token that the provider issues. */
    @JvmOverloads
    fun getTokenType(provider: Site = defaultProvider): TokenType =
        when (val authProvider = SocialAuth.INSTANCE.getProvider2(provider)) {
            is Green4Provider -> authProvider.tokenType
            is MppProvider -> authProvider.tokenType
            is PurposeProvider -> authProvider.tokenType
            is SportsAllianceProvider -> authProvider.tokenType
            is StreamLoginProvider -> authProvider.tokenType
            // The ElraTec client issues JWTs.
            else -> TokenType.JWT
        }

    /** The signed-in provider that [provider] names (the two enums share their constants' names). */
    fun forProvider(provider: ICAuthProvider): AuthProvider = SocialAuth.INSTANCE.getProvider2(Site.valueOf(provider.name))

    /** A value kept with the provider's session ("" when none is kept). */
    @JvmOverloads
    fun getMetadata(key: String, provider: Site = defaultProvider): String? =
        SocialAuth.INSTANCE.getProvider2(provider).getMetadata(key)

    /** Keeps a value with the provider's session; signing out clears it. */
    @JvmOverloads
    fun setMetadata(key: String, value: String, provider: Site = defaultProvider) =
        SocialAuth.INSTANCE.setMetadata2(key, value, provider)

    /** Exchanges the provider's token for ElraTec link tokens. */
    fun getElraTecToken(token: String, provider: Site): Single<ElraTecLinkResponse> =
        SocialAuth.INSTANCE.getElraTecToken(token, provider)
}
