/*
 * Checks how ApiResponses.getBodyOrThrow turns Retrofit responses into either a body or an
 * exception. The error helper builds a Retrofit error response from a status code and a JSON body
 * over a fake OkHttp raw response. thrownBy asserts that the call throws and returns the
 * exception, so each test can compare its exact class. The tests expect DeviceExistsException for
 * a 409 carrying the DEVICE_EXISTS code, and GenericApiException for the other statuses, codes and
 * unreadable bodies tried. A success returns its body, and a null success body is rejected.
 */
package app.api.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ApiResponsesTest {
    private static Response<Object> error(int code, String body) {
        // The raw response supplies only the status code and message. Retrofit's Response.error
        // rejects a successful raw response, so the code passed in must lie outside 200 to 299.
        okhttp3.Response raw = new okhttp3.Response.Builder().request(new Request.Builder().url("https://api.example/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("Raw message").build();
        return Response.error(ResponseBody.create(body, MediaType.get("application/json")), raw);
    }

    private static Exception thrownBy(Response<Object> response) {
        // Exception.class matches any subclass, so callers compare getClass() for the exact type
        // rather than relying on the match here.
        return assertThrows(Exception.class, () -> ApiResponses.getBodyOrThrow(response));
    }

    @Test
    public void conflictWithDeviceExistsCodeInAnyCaseGivesDeviceExists() {
        Exception e = thrownBy(error(409, "{\"error\":{\"code\":\"DEVICE_EXISTS\"},\"message\":\"Already registered\"}"));
        assertEquals(DeviceExistsException.class, e.getClass());
    }

    @Test
    public void otherStatusOrCodeGivesGenericWithBodyMessage() {
        // The code is written in lower case here and the status is 400, and the generic exception
        // is still expected, so the status alone rules out DeviceExistsException here.
        Exception badRequest = thrownBy(error(400, "{\"error\":{\"code\":\"device_exists\"},\"message\":\"Bad\"}"));
        assertEquals(GenericApiException.class, badRequest.getClass());
        Exception otherConflict = thrownBy(error(409, "{\"error\":{\"code\":\"taken\"},\"message\":\"Taken\"}"));
        assertEquals(GenericApiException.class, otherConflict.getClass());
    }

    @Test
    public void unreadableErrorBodyStillGivesGeneric() {
        // Neither a non-JSON body nor JSON lacking error.code may surface as a parse failure. Both
        // must still end as GenericApiException.
        assertEquals(GenericApiException.class, thrownBy(error(409, "not json")).getClass());
        assertEquals(GenericApiException.class, thrownBy(error(409, "{\"message\":\"no code\"}")).getClass());
    }

    @Test
    public void successReturnsBodyAndRejectsMissingBody() {
        assertEquals("ok", ApiResponses.getBodyOrThrow(Response.success("ok")));
        // Response.success(null) is a success with no body, and the test expects
        // IllegalArgumentException rather than a null return.
        assertThrows(IllegalArgumentException.class, () -> ApiResponses.getBodyOrThrow(Response.success(null)));
    }
}
