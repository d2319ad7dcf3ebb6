package authcore

import auth.model.LoginResult

/** An action that a login response asks the app to take; passed on to the login listener. */
interface CustomActionData : LoginResult
