package app.auth

import com.auth0.android.jwt.JWT

/** The value of the string claim [claim] of the JWT [token], or null when it has none. */
fun claimFromToken(token: String, claim: String): String? = JWT(token).getClaim(claim).asString()

/** The user the JWT [token] was issued for (its subject), or null when it names none. */
fun userIdFromToken(token: String): String? = JWT(token).subject

/** True for a guest token: one whose "authorities" claim holds the anonymous role. */
fun isAnonymousToken(token: String): Boolean =
    JWT(token).getClaim("authorities").asList(String::class.java).orEmpty().contains("ROLE_ANONYMOUS_*")
