package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Reads a remote config value (activated by fetchRemoteConfig) as the type that the caller asks for. */
inline fun <reified T> RemoteConfigFetcher.get(key: String): T {
    val config = FirebaseRemoteConfig.getInstance()
    return when (T::class) {
        Int::class -> config.getLong(key).toInt()
        else -> config.getString(key)
    } as T
}
