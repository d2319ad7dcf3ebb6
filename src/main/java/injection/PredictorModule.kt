package injection

import app.brivavex.ElraTecConfig
import app.service.PredictorService
import com.cysanix.fs.predictor.data.PredictorRepository
import com.cysanix.rugby.premiership.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.NetworkConfig
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The app's one PredictorRepository, built on first use against the predictor API whose base URL
 * is the elratec_predictor_url string. ElraTecConfig must be initialised first: the repository
 * takes its AuthRepository and app context.
 */
object PredictorModule {
    val predictorRepository: PredictorRepository by lazy {
        val baseUrl = ElraTecConfig.getAppContext().getString(R.string.elratec_predictor_url)
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(NetworkConfig.okHttpClient)
            .addConverterFactory(NetworkConfig.converterFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(PredictorService::class.java)
        PredictorRepository(
            ElraTecConfig.instance.authRepository,
            service,
            Schedulers.io(),
            AndroidSchedulers.mainThread()
        )
    }
}
