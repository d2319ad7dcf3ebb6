package signup

/** The pager's "Create ElraTec Account" page: e-mail and password, then the profile page. */
typealias CreateAccountFragment = app.createaccount.CreateAccountFragment
