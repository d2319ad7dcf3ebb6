package http

import app.http.BearerTokens

/** This token as an Authorization value: "Bearer " put in front unless it is there already. */
val String.bearerToken: String
    get() = BearerTokens.withBearerPrefix(this)
