package app.login3

/** The login dialog's view model factory under the name its schedulers provider gives it. */
typealias AuthSchedulers = LoginViewModelFactory
