package calladapter

import retrofit2.CallAdapter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** The call adapter factory the app's Retrofit services are built with (RxJava 2 types). */
fun createCallAdapterFactory(): CallAdapter.Factory = RxJava2CallAdapterFactory.create()
