package com.misaren.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.misaren.recognition.http.HttpCallback;
import com.misaren.recognition.http.JsonCallback;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.util.MediaFileHelper;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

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
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    /** Records each outcome as "code message" or "ok value". */
    private JsonCallback<String> callback() {
        return new JsonCallback<String>(context, String.class) {
            @Override
            public void onSuccess(String data) {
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
        JsonCallback<String> callback = callback();
        callback.handleBytes("{\"statusCode\":\"401\",\"msg\":\"wrong code\"}".getBytes());
        callback.handleBytes("not json".getBytes());
        callback.handleBytes("{\"statusCode\":\"200\",\"result\":\"done\",\"serverTime\":1000}".getBytes());
        assertEquals("401 wrong code", outcomes.get(0));
        assertEquals("-199 " + context.getString(R.string.net_server_fail), outcomes.get(1));
        assertEquals("ok done", outcomes.get(2));
        // Times taken after a reply are the server's.
        assertTrue(Math.abs(DateUtils.elapsedSinceBase() - 1000) < 5000);
        DateUtils.baseTime = 0;
    }

    @Test
    public void transportErrorsBecomeLocalCodes() throws Exception {
        HttpCallback callback = callback();
        Request request = new Request.Builder().url("http://localhost/").build();
        Call call = new OkHttpClient().newCall(request);
        callback.onError(call, new ConnectException(), 0);
        callback.onError(call, new SocketTimeoutException(), 0);
        callback.onError(call, new UnknownHostException(), 0);
        Response refused = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(500).message("error").body(ResponseBody.create(null, "down")).build();
        assertEquals(null, callback.parseNetworkResponse(refused, 0));
        assertEquals("-101 " + context.getString(R.string.net_connect_fail), outcomes.get(0));
        assertEquals("-103 " + context.getString(R.string.net_socket_time_out), outcomes.get(1));
        assertTrue(outcomes.get(2).startsWith("-100 "));
        assertEquals("500 " + context.getString(R.string.net_server_fail), outcomes.get(3));
    }

    @Test
    public void photosAreScaledDownAndKeepJpegOnlyForJpegNames() throws Exception {
        File photo = TestSupport.photo(new File(context.getCacheDir(), "big.jpg"), "SCALE");
        File jpeg = MediaFileHelper.getInstance(context).compressImage(photo.getPath(), ".jpg");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), options);
        assertEquals(720, options.outWidth);
        assertEquals(480, options.outHeight);
        assertEquals("image/jpeg", options.outMimeType);
        File png = MediaFileHelper.getInstance(context).compressImage(photo.getPath(), ".JPG");
        BitmapFactory.decodeFile(png.getPath(), options);
        assertEquals("image/png", options.outMimeType);
    }
}
