/*
 * Declares GET and POST, each given a context, request parameters and a callback.
 */
package com.misaren.recognition.http;

import android.content.Context;

import com.zhy.http.okhttp.callback.Callback;

public interface HttpEngine {
    void post(Context context, RequestParams requestParams, Callback callback);
    void get(Context context, RequestParams requestParams, Callback callback);
}
