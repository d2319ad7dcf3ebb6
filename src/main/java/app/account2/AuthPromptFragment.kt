package app.account2

/**
 * The request code under which the predictor's sign-in and sign-up prompts start the auth
 * activity; the result that comes back under it tells whether the user got signed in.
 */
object AuthPromptFragment {
    const val requestCode = 7236
}
