package com.cysanix.fs2.auth

import androidx.test.core.app.ApplicationProvider
import app.credentials.ProviderRegistry
import app.util.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServerRule

/** ElratecAuthProvider.create against the stub auth server: register, sign in, wrong password. */
@RunWith(RobolectricTestRunner::class)
class ElratecAuthProviderStubTest {
    @get:Rule val stub = StubServerRule()

    @Test
    fun registeredAccountSignsInAndAWrongPasswordIsRefused() = runBlocking {
        val d = Dispatchers.Unconfined
        ProviderRegistry.instance.init(ApplicationProvider.getApplicationContext(), CoroutineDispatchers(d, d, d, d))
        val provider = ElratecAuthProvider.create(ApplicationProvider.getApplicationContext(), "prem", CoroutineDispatchers(d, d, d, d))
        provider.logout()
        provider.login("fan@club.example", "secret1")
        assertTrue(provider.isLoggedIn())
        assertTrue(provider.isEmailVerified())
        try {
            provider.login("fan@club.example", "wrong")
            fail("a wrong password signed in")
        } catch (e: IncorrectPasswordException) {
        }
        provider.logout()
        assertFalse(provider.isLoggedIn())
    }
}
