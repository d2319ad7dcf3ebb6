package app.ui.attrs

import app.brivavex.ElraTecConfig as SdkConfig
import app.bootstrap.AppBootstrap
import app.createaccount.CreateAccountFragment
import app.createaccount.RegisterViewModelFactory
import app.navigation.Navigator
import com.cysanix.elvinix.ui.confirmemail.ElraTecConfirmEmailActivity
import com.cysanix.elvinix.ui.contact.ElraTecContactPreferencesActivity
import emailverification.ConfirmEmailViewModelFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Hands the ElraTec activities what they need, from the SDK's session (app.brivavex.ElraTecConfig). */
object ElraTecComponent {
    fun injectConfirmEmail(activity: ElraTecConfirmEmailActivity) {
        activity.viewModelFactory = ConfirmEmailViewModelFactory(
            SdkConfig.instance.authRepository, Schedulers.io(), AndroidSchedulers.mainThread()
        )
    }

    fun injectContactPreferences(activity: ElraTecContactPreferencesActivity) {
        activity.profileRepo = AppBootstrap.profileRepository
    }

    /** The create-account page registers through the session's auth repository. */
    fun inject(fragment: CreateAccountFragment) {
        fragment.viewModelFactory = RegisterViewModelFactory(
            SdkConfig.instance.authRepository, Schedulers.io(), AndroidSchedulers.mainThread(),
            Navigator(fragment.requireContext())
        )
    }
}
