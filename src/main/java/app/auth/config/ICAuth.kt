package app.auth.config

import app.sites.Site
import com.cysanix.auth.providers.belralin.model.ElraTecLinkResponse
import io.reactivex.Single

/** The sign-in facade the ticketing screens call: SocialAuth's token and ElraTec link exchange for one provider. */
object ICAuth {
    /** The provider's current token (its stored session, renewed by the provider when it can). */
    fun getToken(provider: Site): Single<String> = SocialAuth.INSTANCE.getToken2(provider)

    /** Exchanges the provider's token for ElraTec link tokens. */
    fun getElraTecToken(token: String, provider: Site): Single<ElraTecLinkResponse> =
        SocialAuth.INSTANCE.getElraTecToken(token, provider)
}
