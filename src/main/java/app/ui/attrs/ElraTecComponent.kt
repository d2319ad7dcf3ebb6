package app.ui.attrs

import app.brivavex.ElraTecConfig as SdkConfig
import com.cysanix.elvinix.ui.confirmemail.ElraTecConfirmEmailActivity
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
}
