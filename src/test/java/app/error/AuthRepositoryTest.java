/*
 * Drives the Rx AuthRepository against a Retrofit AuthApi whose OkHttp interceptor never reaches
 * the network. Each call is recorded in requests and answered with the next queued status and JSON
 * body from answers. Helper methods build unsigned tokens whose payload carries an authorities
 * list and an exp in seconds relative to now, so a test can pick a token that is current, expired
 * or role-tagged. Both schedulers are trampoline, so login, refresh and token lookups finish
 * inside the blocking call, and the repository and the TokenStore it writes can be checked
 * straight after.
 */
package app.error;

import android.app.Application;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.auth2.AuthApi;
import app.brivavex.ElraTecConfig;
import auth4.TokenStore;
import io.reactivex.schedulers.Schedulers;
import network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The Rx AuthRepository against AuthApi (answered by an interceptor) and the saved-token store. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {
    private final List<Request> requests = new ArrayList<>();
    /**
     * Replies are used in arrival order, each a pair of HTTP status and body; a request with
     * nothing queued makes removeFirst throw, so a test must queue one answer for every request it
     * triggers.
     */
    private final ArrayDeque<Object[]> answers = new ArrayDeque<>();
    private Application app;
    private TokenStore store;
    private AuthRepository repository;
    private AuthApi api;

    /**
     * Joins three dot-separated URL-safe Base64 segments with no padding or line breaks. The
     * payload's authorities array takes roles verbatim, so callers pass quoted JSON strings, or an
     * empty string for an empty list; exp is in epoch seconds.
     */
    private static String jwt(String roles, long exp) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(("{\"authorities\":[" + roles + "],\"exp\":" + exp + "}").getBytes(), flags) + ".c2ln";
    }

    private static String tokens(String access, String refresh) {
        return "{\"access_token\":\"" + access + "\",\"token_type\":\"bearer\",\"refresh_token\":\"" + refresh
                + "\",\"expires_in\":3600,\"scope\":\"s\",\"jti\":\"j\"}";
    }

    /**
     * Epoch seconds, fixed when the test instance is made; now + 3600 gives a token valid for an
     * hour, and now - 60 gives one that lapsed a minute ago.
     */
    private final long now = System.currentTimeMillis() / 1000;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        ElraTecConfig.instance.setClientId("client-1");
        // Builds every response locally from the queued code and an application/json body, and
        // keeps the request so its path can be checked later.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            requests.add(chain.request());
            Object[] answer = answers.removeFirst();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code((Integer) answer[0])
                    .message("M").body(ResponseBody.create((String) answer[1], MediaType.get("application/json"))).build();
        }).build();
        api = new Retrofit.Builder().baseUrl("https://auth.service.example/").client(client)
                .addConverterFactory(NetworkConfig.INSTANCE.converterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AuthApi.class);
        store = new TokenStore(app);
        store.clear();
        // Trampoline schedulers run subscription and observation on the calling thread, so
        // blockingAwait and blockingGet return only after the repository has saved or cleared its
        // tokens.
        repository = new AuthRepository(app, api, store, () -> "en", Schedulers.trampoline(), Schedulers.trampoline());
    }

    @Test
    public void loginSavesTheTokenAndSignsIn() {
        String access = jwt("\"ROLE_VERIFIED_*\"", now + 3600);
        // The refresh token has no authorities and expires 5 * 86400 = 432000 seconds from now, so
        // isRefreshTokenExpired must be false.
        answers.add(new Object[]{200, tokens(access, jwt("", now + 5 * 86400))});

        repository.login("a@b.example", "pw").blockingAwait();

        assertEquals(access, store.getSavedToken().getAccessToken());
        assertEquals(true, repository.isLoggedIn().getValue());
        assertTrue(repository.isEmailVerified());
        assertFalse(repository.isRefreshTokenExpired());
        assertEquals("Bearer " + access, repository.getAuthToken().blockingGet());
        // A new repository reads the saved session back.
        assertEquals(true, new AuthRepository(app, api, store, () -> "en",
                Schedulers.trampoline(), Schedulers.trampoline()).isLoggedIn().getValue());
        assertTrue(requests.get(0).url().encodedPath().equals("/oauth/token"));
    }

    @Test
    public void rejectedLoginGivesTheMappedErrorAndItsText() {
        answers.add(new Object[]{401, "{\"error\":{\"code\":\"ACCOUNT_LOCKED\"},\"message\":\"locked\"}"});
        // On a Completable, blockingGet returns the terminal error instead of throwing it, and
        // returns null on success.
        Throwable error = repository.login("a@b.example", "pw").blockingGet();
        assertTrue(error instanceof AccountLockedError);
        assertEquals(Integer.valueOf(com.cysanix.rugby.premiership.R.string.fs_sharedauth_locked_account), AuthErrorCodes.toErrorCode((ApiError) error));
        assertNull(store.getSavedToken());
        assertEquals(false, repository.isLoggedIn().getValue());
    }

    @Test
    public void anExpiredTokenIsRefreshedAndARejectedRefreshEndsTheSession() {
        // An access token that lapsed 60 seconds ago makes getAuthToken refresh with r-old, which
        // uses up the single queued answer.
        repository.storeTokens(jwt("", now - 60), "bearer", "r-old", 0, "", "");
        String fresh = jwt("", now + 3600);
        answers.add(new Object[]{200, tokens(fresh, "r-new")});
        assertEquals("Bearer " + fresh, repository.getAuthToken().blockingGet());

        repository.storeTokens(jwt("", now - 60), "bearer", "r-new", 0, "", "");
        answers.add(new Object[]{400, "{\"error\":{\"code\":\"refresh_token_expired\"},\"message\":\"gone\"}"});
        // ignoreElement turns the Single into a Completable, so the refresh failure is returned
        // rather than thrown.
        Throwable error = repository.getAuthToken().ignoreElement().blockingGet();
        assertTrue(error instanceof RefreshTokenExpiredError);
        assertNull(store.getSavedToken());
        assertEquals(false, repository.isLoggedIn().getValue());
    }

    @Test
    public void aRefreshedTokenThatConfirmsTheEmailReachesTheConfirmState() {
        repository.storeTokens(jwt("", now - 60), "bearer", "r-old", 0, "", "");
        // It subscribes before the refresh, so it sees the unverified starting value and then the
        // verified one.
        io.reactivex.observers.TestObserver<Boolean> confirmed = repository.observeEmailConfirmState().test();
        answers.add(new Object[]{200, tokens(jwt("\"ROLE_VERIFIED_*\"", now + 3600), "r-new")});
        repository.getAuthToken().blockingGet();
        confirmed.assertValues(false, true);
    }

    @Test
    public void withoutASavedTokenAGuestTokenIsFetchedButNotSignedIn() {
        String guest = jwt("\"ROLE_ANONYMOUS_*\"", now + 3600);
        answers.add(new Object[]{200, tokens(guest, "r")});
        assertEquals("Bearer " + guest, repository.getOrRequestAuthToken().blockingGet());
        assertTrue(store.getSavedToken().isAnonymous());
        // The check is only "not true", so either false or no value at all passes.
        assertFalse(Boolean.TRUE.equals(repository.isLoggedIn().getValue()));
    }
}
