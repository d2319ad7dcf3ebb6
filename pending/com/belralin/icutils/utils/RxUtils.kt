package com.belralin.icutils.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import os.Schedulers
import ur.Scheduler
import ur.p_2
import wr.AndroidSchedulers
import xr.a_2

fun <T> fromCallableOn(
    subscribeOnScheduler: Scheduler = Schedulers.io(),
    observeOnScheduler: Scheduler = AndroidSchedulers.mainThread(),
    callable: () -> T
): p_2<T> {
    return p_2.k { callable.invoke() }.t(subscribeOnScheduler).o(observeOnScheduler)
}

// Hands out one disposable container per fragment, cleared when the fragment's view is destroyed.
fun Fragment.lifecycleDisposable(): ReadOnlyProperty<Fragment, a_2> =
    object : ReadOnlyProperty<Fragment, a_2>, LifecycleObserver {

        private val disposables = a_2()
        private var currentOwner: LifecycleOwner? = null

        init {
            // Observing with the fragment as owner ends this when the fragment is destroyed; each
            // new view lifecycle triggers a rebind.
            this@lifecycleDisposable.viewLifecycleOwnerLiveData.observe(this@lifecycleDisposable) {
                bindToOwner(it)
            }
        }

        private fun bindToOwner(owner: LifecycleOwner) {
            // Detach from the previous view lifecycle so a recreated view never leaves this
            // observer on a stale one.
            currentOwner?.lifecycle?.removeObserver(this)
            owner.lifecycle.addObserver(this)
            currentOwner = owner
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): a_2 {
            return disposables
        }

        // Fires on the view lifecycle's destroy, not the fragment's; the same container then
        // serves the next view.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            disposables.g()
        }

    }
