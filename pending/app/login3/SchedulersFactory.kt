package app.login3

/**
 * Implements () -> AuthSchedulers so it can serve directly as a lazy initializer.
 */
internal object SchedulersFactory: () -> AuthSchedulers {
    override fun invoke(): AuthSchedulers {
        val io = os.a_2.b()
        val main = wr.a_2.a()
        return  AuthSchedulers(io,main)
    }
}
