/*
 * Builds and sends the app's HTTP requests through OkHttpUtils and a plain OkHttpClient.
 * newBuilder lazily creates the single HttpClient and hands it, as the engine, to a
 * RequestParams.Builder; that builder later calls get or post here with the collected
 * RequestParams and a callback. Both paths resolve the relative url against a base address in
 * buildUrl and apply one timeout to read, write and connect. upload is separate: it posts a file
 * as a multipart form and reports the raw body or null to an UploadListener.
 */
package com.misaren.recognition.http;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;
import com.misaren.recognition.callback.UploadListener;
import com.misaren.recognition.config.ApiUrls;
import com.misaren.recognition.data.model.UserModel;
import com.misaren.recognition.data.repository.UserRepository;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpClient implements HttpEngine {
    private static HttpClient instance;

    /**
     * Each call returns a new Builder, but all of them share the one HttpClient created on the
     * first call.
     */
    public static synchronized RequestParams.Builder newBuilder() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return new RequestParams.Builder(instance);
    }

    @Override
    public void get(Context ctx, RequestParams requestParams, Callback callback) {
        // A copy, so that the token reaches neither the caller's map nor the URL's path.
        Map<String, String> params = new HashMap<>();
        if (requestParams.params != null) {
            params.putAll(requestParams.params);
        }
        //添加token
        String token = "";
        UserModel current = UserRepository.getInstance().getCurrentUser(ctx);
        if (current != null) {
            token = current.getToken();
        }
        GetBuilder getBuilder = OkHttpUtils.get();
        // With no current user or an empty token, the request goes out without a token parameter.
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        getBuilder.params(params);
        String urlStr = buildUrl(ctx, requestParams.url, requestParams.params);
        getBuilder.url(urlStr).build()
                .readTimeOut(requestParams.timeout)
                .writeTimeOut(requestParams.timeout)
                .connTimeOut(requestParams.timeout).execute(callback);
    }

    /**
     * The uri picks its base: one containing "home" is appended to ApiUrls.baseUrl, one containing
     * "socket" goes to ApiUrls.serverUrl with "socket/" removed, so "socket/status" becomes
     * serverUrl/status. If both words appear, the socket branch wins because it runs second. A uri
     * with neither leaves uriBuilder null, so callers must use one of the two.
     */
    private String buildUrl(Context context, String uri, Map<String, String> requestParams) {
        Uri.Builder uriBuilder = null;
        if (uri.contains("home")) {
            uriBuilder = Uri.parse(ApiUrls.baseUrl).buildUpon().appendEncodedPath(uri);
        }
        if (uri.contains("socket")) {
            uriBuilder = Uri.parse(ApiUrls.serverUrl).buildUpon().appendEncodedPath(uri.replace("socket/", ""));
        }
        // Only a LinkedHashMap adds path segments, in insertion order, and values are appended
        // without encoding: url "home/user" with {id=42} gives baseUrl/home/user/42. A HashMap
        // adds nothing here.
        if (requestParams != null && requestParams instanceof LinkedHashMap) {
            for (Map.Entry<String, String> item : requestParams.entrySet()) {
                uriBuilder.appendEncodedPath(item.getValue());
            }
        }
        return uriBuilder.build().toString();
    }

    @Override
    public void post(Context ctx, RequestParams requestParams, Callback callback) {
        execute(ctx, requestParams, 1, callback);
    }

    private String toJson(Map<String, Object> params) {
        return JSON.toJSONString(params);
    }

    private void execute(Context ctx, RequestParams requestParams, int method, Callback callback) {
        Map<String, Object> params = requestParams.body;
        // A missing body is sent as the JSON text {}.
        if (params == null) {
            params = new HashMap<>();
        }
        String urlStr = buildUrl(ctx, requestParams.url, requestParams.params);
        String jsonStr = toJson(params);
        OkHttpRequestBuilder build = null;
        // Method codes: 1 posts the JSON as a string, 2 and 3 send it as a PATCH or DELETE body, 4
        // starts a file post with an image type; post passes 1.
        if (method == 1) {
            build = OkHttpUtils.postString()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .content(jsonStr);
        } else if (method == 2) {
            build = OkHttpUtils.patch()
                    .requestBody(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr));
        } else if (method == 3) {
            build = OkHttpUtils.delete()
                    .requestBody(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr));
        } else if (method == 4) {
            build = OkHttpUtils
                    .postFile()
                    .mediaType(MediaType.parse("image/*"));
        }
        // One timeout value, 8000 by default from RequestParams, is used for read, write and
        // connect alike.
        build.url(urlStr).build()
                .readTimeOut(requestParams.timeout)
                .writeTimeOut(requestParams.timeout)
                .connTimeOut(requestParams.timeout)
                .execute(callback);
    }

    //上传单个文件
    public static void upload(File file, final UploadListener listener) {
        // The file goes in a form field named "file" with its own name; a fresh OkHttpClient with
        // 45-second connect and write timeouts is built for every upload.
        String url = ApiUrls.uploadUrl;
        //创建RequestBody
        final RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();

        //创建Request
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(45, TimeUnit.SECONDS)
                .writeTimeout(45, TimeUnit.SECONDS).build();
        final Call call = client.newCall(request);
        //执行Call
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the error is logged, and the listener gets null.
                Logger.d(e.getMessage());
                listener.onResult(null);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls onResponse for any HTTP status, so an error page's body is passed
                // on just like a success body; only transport failures produce null.
                String s = response.body().string();
                listener.onResult(s);
            }
        });
    }
}
