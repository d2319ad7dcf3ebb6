package app.secureprefs

import android.content.SharedPreferences

/** Gives access to the encrypted credentials preferences (see app.credentials.SecureStorage). */
class SecurePrefsProvider(val prefs: SharedPreferences)
