/*
 * Checks ChangePasswordViewModel against a real AuthRepository, TokenStore and Rx AuthApi. setUp
 * wires an OkHttp interceptor that records each request and answers it from a queue of (code,
 * body) pairs, which a test fills before acting. setUp also stores a token that expires an hour
 * after now, then builds the view model through its factory with trampoline schedulers. Tests idle
 * the main looper before reading the view model's LiveData.
 */
package app.login;

import android.app.Application;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.analytics.ScreenTimer;
import app.auth2.AuthApi;
import app.error.AuthRepository;
import auth4.TokenStore;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import network.NetworkConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ChangePasswordViewModel over the Rx AuthRepository and AuthApi (answered by an interceptor). */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordViewModelTest {
    /**
     * Requests are kept in the order they were sent, so get(0) is the first call the view model
     * made.
     */
    private final List<Request> requests = new ArrayList<>();
    /**
     * Each request takes the head of the queue. removeFirst throws on an empty queue, so every
     * expected request needs a queued answer.
     */
    private final ArrayDeque<Object[]> answers = new ArrayDeque<>();
    private ChangePasswordViewModel viewModel;
    /**
     * Seconds since the epoch, the unit of a JWT exp claim, so now + 3600 is an hour ahead.
     */
    private final long now = System.currentTimeMillis() / 1000;

    /**
     * Builds a three-part dot-separated token: an encoded header, an encoded payload with empty
     * authorities and the given exp, and a fixed last segment. For exp = now + 3600 the payload is
     * {"authorities":[],"exp":<now + 3600>}.
     */
    private static String jwt(long exp) {
        // JWT segments use unpadded base64url on a single line, which these three flags produce.
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        return Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(("{\"authorities\":[],\"exp\":" + exp + "}").getBytes(), flags) + ".c2ln";
    }

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            requests.add(chain.request());
            Object[] answer = answers.removeFirst();
            // answer[0] holds the status code as an Integer and answer[1] the JSON body.
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code((Integer) answer[0])
                    .message("M").body(ResponseBody.create((String) answer[1], MediaType.get("application/json"))).build();
        }).build();
        AuthApi api = new Retrofit.Builder().baseUrl("https://auth.service.example/").client(client)
                .addConverterFactory(NetworkConfig.INSTANCE.converterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AuthApi.class);
        TokenStore store = new TokenStore(app);
        // Starts from an empty store, so the token stored below is the only session present.
        store.clear();
        AuthRepository repository = new AuthRepository(app, api, store, () -> "en",
                Schedulers.trampoline(), Schedulers.trampoline());
        // The same jwt(now + 3600) call gives the same string later, which lets the test compare
        // the Authorization header exactly.
        repository.storeTokens(jwt(now + 3600), "bearer", "r", 0, "", "");
        viewModel = (ChangePasswordViewModel) new ChangePasswordViewModelFactory(repository, Schedulers.trampoline(),
                Schedulers.trampoline(), new ScreenTimer()).create(ChangePasswordViewModel.class);
    }

    @Test
    public void changeSendsBothPasswordsWithTheSessionTokenAndReportsSuccess() throws Exception {
        answers.add(new Object[]{200, "{\"status\":\"ok\",\"data\":\"ok\"}"});
        viewModel.changePassword("old-pw", "new-pw");
        ShadowLooper.idleMainLooper();

        Request request = requests.get(0);
        assertEquals("/users/me/changePassword", request.url().encodedPath());
        // The header must carry the stored access token with the "Bearer " prefix.
        assertEquals("Bearer " + jwt(now + 3600), request.header("Authorization"));
        Buffer body = new Buffer();
        // The request body is copied into an okio Buffer so it can be read back as UTF-8 text.
        request.body().writeTo(body);
        String json = body.readUtf8();
        // Only the presence of both values is checked, not their field names. The JSON is the
        // failure message.
        assertTrue(json, json.contains("old-pw") && json.contains("new-pw"));
        assertEquals(Unit.INSTANCE, viewModel.getChangeSuccess().getValue());
        assertNull(viewModel.getChangeFailure().getValue());
    }

    @Test
    public void aRejectedChangeReportsFailureOnly() {
        // A 400 answer with an error body is expected to set only the failure event.
        answers.add(new Object[]{400, "{\"error\":{\"code\":\"INVALID_PASSWORD\"},\"message\":\"no\"}"});
        viewModel.changePassword("old-pw", "bad");
        ShadowLooper.idleMainLooper();

        assertEquals(Unit.INSTANCE, viewModel.getChangeFailure().getValue());
        assertNull(viewModel.getChangeSuccess().getValue());
    }

    @Test
    public void blankPasswordsAreFlaggedAndKeepTheFormInvalid() {
        // A whitespace-only value counts as blank and sets the old-password error.
        viewModel.validateOldPassword("  ");
        viewModel.validateNewPassword("new-pw");
        // Form validity comes from validatePasswords, not from the single-field checks above.
        viewModel.validatePasswords("  ", "new-pw");
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.getOldPasswordError().getValue());
        assertEquals(false, viewModel.getNewPasswordError().getValue());
        assertEquals(false, viewModel.getFormValid().getValue());

        // With both fields non-blank, the same check turns the form valid.
        viewModel.validatePasswords("old-pw", "new-pw");
        ShadowLooper.idleMainLooper();
        assertEquals(true, viewModel.getFormValid().getValue());
    }
}
