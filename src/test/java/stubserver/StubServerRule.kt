package stubserver

import java.io.File
import network.NetworkConfig
import okhttp3.OkHttpClient
import org.junit.rules.ExternalResource
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Runs the stub server on the example data folder (fresh state per test) and sets the stub.server
 * property that the shared client reads; clears it afterwards.
 */
class StubServerRule : ExternalResource() {
    lateinit var server: StubServer

    override fun before() {
        server = StubServer.start(File("stubs/data/example"), 0)
        System.setProperty(NetworkConfig.STUB_SERVER_PROPERTY, server.url())
    }

    override fun after() {
        System.clearProperty(NetworkConfig.STUB_SERVER_PROPERTY)
        server.stop()
    }

    /** The record of data file [file] with this [id], held by the running server (to set a test's starting state). */
    fun record(file: String, id: String): com.google.gson.JsonObject = server.store.find(file, "id", id)

    /** A Retrofit service on baseUrl built as the app's factories build theirs: shared client and converter. */
    fun <T> service(baseUrl: String, type: Class<T>, client: OkHttpClient = NetworkConfig.httpClient()): T =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(NetworkConfig.converterFactory())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type)
}
