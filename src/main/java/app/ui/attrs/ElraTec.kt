package app.ui.attrs

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.brivavex.ElraTecConfig as SdkConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The predictor SDK's session as its screens see it: whether a user is signed in (a saved, non-anonymous
 * token in app.brivavex.ElraTecConfig's AuthRepository), and the screens that want to hear when that changes.
 */
object ElraTec {
    private val session = Session()
    private val listeners = LoginListeners()

    fun getElraTecConfig(): Session = session

    fun loginListeners(): LoginListeners = listeners

    class Session internal constructor() {
        /** The AuthRepository's current login state; false before it has one. */
        fun isLoggedIn(): Boolean = SdkConfig.instance.authRepository.isLoggedIn().value == true
    }

    /**
     * Fragments registered here have their activity's options menu rebuilt whenever the user signs in or
     * out (the predictor menus differ by session). A fragment is dropped when it is destroyed.
     */
    class LoginListeners internal constructor() {
        private val fragments = LinkedHashSet<Fragment>()
        private var subscription: Disposable? = null

        fun register(fragment: Fragment) {
            if (!fragments.add(fragment)) return
            fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    unregister(fragment)
                }
            })
            if (subscription == null) {
                // skip(1): the subject replays the current state, which is no change.
                subscription = SdkConfig.instance.authRepository.isLoggedIn().skip(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { notifyChanged() }
            }
        }

        fun unregister(fragment: Fragment) {
            fragments.remove(fragment)
            if (fragments.isEmpty()) {
                subscription?.dispose()
                subscription = null
            }
        }

        private fun notifyChanged() {
            fragments.filter { it.isAdded }.forEach { it.activity?.invalidateOptionsMenu() }
        }
    }
}
