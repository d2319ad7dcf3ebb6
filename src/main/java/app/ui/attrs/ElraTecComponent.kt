/*
 * Fills in the dependencies of the ElraTec activities and predictor fragments by hand. Each inject
 * call either builds new view model factories and repositories or assigns existing ones, drawing
 * on the SDK's auth repository, the app's profile repository and
 * PredictorModule.predictorRepository. The factories get IO and main-thread schedulers. The only
 * thing kept between calls is the Retrofit sponsor service, which is built on first use. Each call
 * reads SdkConfig.instance at that moment, so it uses whatever session is current then.
 */
package app.ui.attrs

import app.brivavex.ElraTecConfig as SdkConfig
import app.account2.ElraTecPredictorFragment
import app.account2.ElraTecPredictorFragmentRepositoryBinder
import app.account2.FirstScorerFragment
import app.account2.PredictionFragment
import app.account2.PredictionFragmentRepositoryBinder
import app.bootstrap.AppBootstrap
import app.createaccount.CreateAccountFragment
import app.createaccount.RegisterViewModelFactory
import app.navigation.Navigator
import app.predictor2.PredictorFragment
import app.predictor2.PredictorViewModelFactory
import app.predictor2.PredictorViewModelInjector
import app.region.RegionChecker
import betting.BettingSdk
import com.cysanix.elvinix.data.elratec.ElraTecRepository
import com.cysanix.elvinix.data.sponsor.SponsorRepository
import com.cysanix.elvinix.data.sponsor.SponsorService
import com.cysanix.elvinix.ui.confirmemail.ElraTecConfirmEmailActivity
import com.cysanix.elvinix.ui.contact.ElraTecContactPreferencesActivity
import com.cysanix.rugby.premiership.R
import emailverification.ConfirmEmailViewModelFactory
import injection.PredictorModule
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Hands the ElraTec activities what they need, from the SDK's session (app.brivavex.ElraTecConfig). */
object ElraTecComponent {
    fun injectConfirmEmail(activity: ElraTecConfirmEmailActivity) {
        // Requests run on Schedulers.io and results come back on the Android main thread, the same
        // pair that every factory in this object receives.
        activity.viewModelFactory = ConfirmEmailViewModelFactory(
            SdkConfig.instance.authRepository, Schedulers.io(), AndroidSchedulers.mainThread()
        )
    }

    fun injectContactPreferences(activity: ElraTecContactPreferencesActivity) {
        activity.profileRepo = AppBootstrap.profileRepository
    }

    /** The create-account page registers through the session's auth repository. */
    fun inject(fragment: CreateAccountFragment) {
        // Navigator needs a context, so this must run after the fragment is attached;
        // requireContext throws if it is not.
        fragment.viewModelFactory = RegisterViewModelFactory(
            SdkConfig.instance.authRepository, Schedulers.io(), AndroidSchedulers.mainThread(),
            Navigator(fragment.requireContext())
        )
    }

    /** The predictions pager's view model factory: answers, profile, sponsor banners and odds of this app. */
    fun inject(fragment: PredictorFragment) {
        val auth = SdkConfig.instance.authRepository
        val profiles = AppBootstrap.INSTANCE.profileRepository
        // A new ElraTecRepository is built on each call, over the auth and profile repositories
        // and PredictorModule.predictorRepository.
        val elraTec = ElraTecRepository(auth, profiles, PredictorModule.predictorRepository, Schedulers.io(), AndroidSchedulers.mainThread())
        // The first call here triggers the lazy sponsorService build below. RegionChecker is given
        // SdkConfig's app context, not the fragment's.
        PredictorViewModelInjector.injectFactory(
            fragment,
            PredictorViewModelFactory(
                elraTec, auth, profiles, SponsorRepository(sponsorService), BettingSdk.INSTANCE.service,
                RegionChecker(SdkConfig.getAppContext()), Schedulers.io(), AndroidSchedulers.mainThread()
            )
        )
    }

    internal fun inject(fragment: ElraTecPredictorFragment) {
        // ElraTecPredictorFragment and PredictionFragment receive the repository through their
        // binder classes, while FirstScorerFragment below receives it as a property.
        ElraTecPredictorFragmentRepositoryBinder.bindRepository(fragment, PredictorModule.predictorRepository)
    }

    fun inject(fragment: PredictionFragment) {
        PredictionFragmentRepositoryBinder.bindRepository(fragment, PredictorModule.predictorRepository)
    }

    fun inject(fragment: FirstScorerFragment) {
        fragment.predictorRepository = PredictorModule.predictorRepository
    }

    /** The sponsor files (JSON) on the predictor's storage host, the elratec_storage_url string. */
    private val sponsorService: SponsorService by lazy {
        // The service is built once, on the first inject(PredictorFragment), under Kotlin's
        // default synchronized lazy. Retrofit rejects a base URL whose path does not end in a
        // slash, so elratec_storage_url must end with one. Gson parses the JSON, and the RxJava2
        // adapter lets SponsorService methods return Rx types.
        Retrofit.Builder()
            .baseUrl(SdkConfig.getAppContext().getString(R.string.elratec_storage_url))
            .client(NetworkConfig.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SponsorService::class.java)
    }
}
