package auth.model

/** The outcome of a successful login, handed to a [auth.login.LoginListener]. */
interface LoginResult
