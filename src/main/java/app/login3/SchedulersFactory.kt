/*
 * Each call returns a new AuthSchedulers that pairs RxJava's io scheduler with Android's
 * main-thread scheduler.
 */
package app.login3

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal object SchedulersFactory: () -> AuthSchedulers {
    override fun invoke(): AuthSchedulers {
        val io = Schedulers.io()
        val main = AndroidSchedulers.mainThread()
        return  AuthSchedulers(io,main)
    }
}
