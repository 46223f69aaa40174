/*
 * Unit-tests the HTTP layer the screens depend on. It covers how JsonCallback reads reply bytes,
 * how HttpCallback turns transport errors and error statuses into codes, how lifecycle state gates
 * delivery, how HttpClient treats GET parameters and a failed upload, and which format
 * MediaFileHelper writes. Every callback built here appends to the outcomes list, as "code
 * message" on failure or "ok value" on success, so tests assert that list in order. JUnit creates
 * a new instance for each test, so the list never carries over.
 */
package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.data.model.CodeValidateModel;
import com.misaren.recognition.data.model.UserModel;
import com.misaren.recognition.data.repository.UserRepository;
import com.misaren.recognition.http.HttpCallback;
import com.misaren.recognition.http.HttpClient;
import com.misaren.recognition.http.JsonCallback;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.util.MediaFileHelper;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: how server replies and transport errors become results. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The application context serves both the callbacks and the string lookups in the expected
     * outcomes.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Records each outcome as "code message" or "ok value". */
    private JsonCallback<String> callback() {
        return callback(String.class);
    }

    /**
     * Builds a callback that parses the result into the given type, so bean types such as
     * CodeValidateModel can be checked as well as String.
     */
    private <T> JsonCallback<T> callback(Class<T> type) {
        return new JsonCallback<T>(context, type) {
            @Override
            public void onSuccess(T data) {
                outcomes.add("ok " + data);
            }

            @Override
            public void onFailure(int code, String message) {
                outcomes.add(code + " " + message);
            }
        };
    }

    @Test
    public void repliesAreJudgedByTheirStatusCode() {
        // Expected outcomes: a non-200 statusCode passes its own code and msg, and statusCode 200
        // yields the result. A body that is not JSON, an array, a blank body, or an array result
        // for a bean type gives -199 with the server-fail text. A missing status gives -199 with
        // the reply's msg.
        JsonCallback<String> callback = callback();
        callback.handleBytes("{\"statusCode\":\"401\",\"msg\":\"wrong code\"}".getBytes());
        callback.handleBytes("not json".getBytes());
        callback.handleBytes("{\"statusCode\":\"200\",\"result\":\"done\",\"serverTime\":1000}".getBytes());
        // No status, an array, a blank body, and a result that is no object for a bean type.
        callback.handleBytes("{\"msg\":\"no status\"}".getBytes());
        callback.handleBytes("[1]".getBytes());
        callback.handleBytes(" ".getBytes());
        callback(CodeValidateModel.class).handleBytes("{\"statusCode\":\"200\",\"result\":[1]}".getBytes());
        String failed = "-199 " + context.getString(R.string.net_server_fail);
        assertEquals(Arrays.asList("401 wrong code", failed, "ok done", "-199 no status", failed, failed, failed),
                outcomes);
        // Times taken after a reply are the server's.
        assertTrue(Math.abs(DateUtils.elapsedSinceBase() - 1000) < 5000);
        // baseTime is static, so it is set back to 0 after the check. Otherwise later tests in the
        // same JVM would see this reply's server time. The 5000 ms tolerance allows for the time
        // that passes.
        DateUtils.baseTime = 0;
    }

    @Test
    public void transportErrorsBecomeLocalCodes() throws Exception {
        HttpCallback callback = callback();
        Request request = new Request.Builder().url("http://localhost/").build();
        Call call = new OkHttpClient().newCall(request);
        // Expected codes: a connect failure gives -101, a timeout -103, and an unknown host -100,
        // for which only the prefix is checked.
        callback.onError(call, new ConnectException(), 0);
        callback.onError(call, new SocketTimeoutException(), 0);
        callback.onError(call, new UnknownHostException(), 0);
        // A 500 reply makes parseNetworkResponse return null and reports 500 with the server-fail
        // text, the fourth outcome.
        Response refused = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(500).message("error").body(ResponseBody.create(null, "down")).build();
        assertEquals(null, callback.parseNetworkResponse(refused, 0));
        assertEquals("-101 " + context.getString(R.string.net_connect_fail), outcomes.get(0));
        assertEquals("-103 " + context.getString(R.string.net_socket_time_out), outcomes.get(1));
        assertTrue(outcomes.get(2).startsWith("-100 "));
        assertEquals("500 " + context.getString(R.string.net_server_fail), outcomes.get(3));
    }

    @Test
    public void aDestroyedScreenHearsNothingOfItsReply() throws Exception {
        HttpCallback callback = callback();
        // This lifecycle always reports DESTROYED, so the screen counts as gone.
        callback.setLifecycle(() -> new Lifecycle() {
            @Override
            public State getCurrentState() {
                return State.DESTROYED;
            }
        });
        Request request = new Request.Builder().url("http://localhost/").build();
        Response ok = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
        // Even a good 200 reply, parsed and delivered, must not reach the callbacks. The 300 ms
        // settle gives any posted delivery time to run, so the empty list means something.
        callback.onResponse(callback.parseNetworkResponse(ok, 0), 0);
        TestSupport.settle(300);
        assertEquals(Collections.emptyList(), outcomes);
    }

    @Test
    public void aGetLeavesTheCallersMapAndAFailedUploadIsReported() throws Exception {
        // A signed-in user with token t0 is put in place before the request is built.
        UserModel user = new UserModel();
        user.setToken("t0");
        UserRepository.currentUser = user;
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", "1");
        HttpClient.newBuilder().url(ApiUrls.accountPath).params(params).get(context, callback());
        // After the GET, the caller's map must still hold only its own entry.
        assertEquals(Collections.singletonMap("mobile", "1"), params);

        List<String> uploads = new ArrayList<>();
        // Uploading a file that does not exist must still call back once, with null, which
        // String.valueOf turns into "null".
        HttpClient.upload(new File(context.getCacheDir(), "missing.jpg"), json -> uploads.add(String.valueOf(json)));
        TestSupport.waitFor("the upload's end", () -> !uploads.isEmpty());
        assertEquals("null", uploads.get(0));
    }

    @Test
    public void photosKeepJpegOnlyForJpegNames() throws Exception {
        File photo = TestSupport.photo(new File(context.getCacheDir(), "big.jpg"), "SCALE");
        File jpeg = MediaFileHelper.getInstance(context).compressImage(photo.getPath(), ".jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds reads only the header, so outMimeType is set without decoding pixels.
        // The same options object is reused for the second file.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        // The extension check is case-sensitive: ".jpg" gives JPEG, while ".JPG" gives PNG.
        File png = MediaFileHelper.getInstance(context).compressImage(photo.getPath(), ".JPG");
        BitmapFactory.decodeFile(png.getPath(), options);
        assertEquals("image/png", options.outMimeType);
    }
}
