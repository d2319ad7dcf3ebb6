/*
 * Offers Rx helpers: fromCallableOn runs a callable on one scheduler (io by default) and delivers
 * its single result on another (the main thread by default). lifecycleDisposable gives a delegated
 * CompositeDisposable that is cleared each time the fragment's view lifecycle reaches ON_DESTROY.
 */
package com.belralin.icutils.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

fun <T> fromCallableOn(
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread(),
    callable: () -> T
): Single<T> {
    // The callable runs on each subscription, on the subscribeOn scheduler; its result or error is
    // delivered on the observeOn scheduler.
    return Single.fromCallable { callable.invoke() }.subscribeOn(subscribeOnScheduler).observeOn(observeOnScheduler)
}

// Hands out one disposable container per fragment, cleared when the fragment's view is destroyed.
fun Fragment.lifecycleDisposable(): ReadOnlyProperty<Fragment, CompositeDisposable> =
    object : ReadOnlyProperty<Fragment, CompositeDisposable>, LifecycleObserver {

        private val disposables = CompositeDisposable()
        private var currentOwner: LifecycleOwner? = null

        init {
            // The fragment itself owns this observation, so it outlives each view and rebinds to
            // every new view lifecycle.
            this@lifecycleDisposable.viewLifecycleOwnerLiveData.observe(this@lifecycleDisposable) {
                bindToOwner(it)
            }
        }

        private fun bindToOwner(owner: LifecycleOwner) {
            // Detaching from the previous view lifecycle first keeps one registration at a time.
            currentOwner?.lifecycle?.removeObserver(this)
            owner.lifecycle.addObserver(this)
            currentOwner = owner
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): CompositeDisposable {
            return disposables
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // clear rather than dispose, so the container still accepts subscriptions for the next
            // view.
            disposables.clear()
        }

    }
