/*
 * Tests chain answer() calls, then build a Retrofit service whose interceptor looks the table up
 * on each call, so answers added after service() still apply. requests and bodies grow together,
 * with one entry each per call, and last() searches them newest first.
 */
package testsupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

/**
 * An OkHttp client whose interceptor answers each request from a table of path fragments (the
 * first entry whose fragment the request path contains), and records the requests and bodies.
 */
public final class AnsweringBackend {
    public final List<Request> requests = new ArrayList<>();
    public final List<String> bodies = new ArrayList<>();
    /**
     * Insertion order decides which fragment wins: with /a registered before /ab, path /ab/x gets
     * the /a answer, so specific fragments go first. Re-adding a fragment replaces its answer but
     * keeps its place.
     */
    private final Map<String, Object[]> answers = new LinkedHashMap<>();

    public AnsweringBackend answer(String pathPart, int code, String json) {
        answers.put(pathPart, new Object[]{code, json});
        return this;
    }

    public <T> T service(Class<T> type, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            requests.add(request);
            Buffer buffer = new Buffer();
            // A bodiless request adds an empty string, which keeps bodies aligned index by index
            // with requests.
            if (request.body() != null) request.body().writeTo(buffer);
            bodies.add(buffer.readUtf8());
            for (Map.Entry<String, Object[]> e : answers.entrySet()) {
                if (request.url().encodedPath().contains(e.getKey())) {
                    return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                            .code((Integer) e.getValue()[0]).message("M")
                            .body(ResponseBody.create((String) e.getValue()[1], MediaType.get("application/json"))).build();
                }
            }
            // No fragment matched, so the reply is a 404 with an empty body.
            return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(404).message("M")
                    .body(ResponseBody.create("", MediaType.get("application/json"))).build();
        }).build();
        // The Rx call adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(NetworkConfig.INSTANCE.converterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(type);
    }

    public Request last(String pathPart) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).url().encodedPath().contains(pathPart)) return requests.get(i);
        }
        // No recorded path contains the fragment.
        return null;
    }
}
