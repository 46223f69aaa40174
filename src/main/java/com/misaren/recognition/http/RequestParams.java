/*
 * Carries one request's settings from a fluent Builder to an HttpEngine. Callers chain the
 * setters, then call get or post with a context and an HttpCallback; that step fires onStart,
 * copies listener, toast flag and lifecycle into the callback, freezes the values into a
 * RequestParams and hands both to the engine. The Builder's maps are released to NetworkUtils'
 * pools after the engine call returns.
 */
package com.misaren.recognition.http;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;

import com.misaren.recognition.callback.RequestListener;

import java.util.Map;

public class RequestParams {

    /**
     * 18,000 ms, more than twice the 8,000 ms default.
     */
    public static long longTimeout = 18 * 1000L;

    public boolean showToast;
    public LifecycleOwner lifecycle;
    public RequestListener listener;
    public long timeout = 8 * 1000L;
    public String url;
    public Map<String, String> params;
    public Map<String, Object> body;

    private RequestParams(boolean showToast, LifecycleOwner lifecycle, RequestListener listener, long timeout, String url, Map<String, String> params, Map<String, Object> body) {
        this.showToast = showToast;
        this.lifecycle = lifecycle;
        this.listener = listener;
        this.timeout = timeout;
        this.url = url;
        this.params = params;
        this.body = body;
    }

    public static class Builder {
        private boolean showToast;
        private LifecycleOwner lifecycle;
        private RequestListener listener;
        private long timeout = 8 * 1000L;
        private String url;
        private Map<String, String> params;
        private Map<String, Object> body;

        private HttpEngine httpEngine;

        public Builder(HttpEngine httpEngine) {
            this.httpEngine = httpEngine;
        }

        /**
         * onStart runs synchronously on the calling thread before the request is sent, and the
         * callback is configured before the engine can call it back.
         */
        private RequestParams createParams(Context context, HttpCallback handler) {
            if (listener != null) {
                listener.onStart();
            }
            handler.setListener(listener);
            handler.setShowToast(showToast);
            handler.setLifecycle(lifecycle);
            return new RequestParams(showToast, lifecycle, listener, timeout, url, params, body);
        }

        public Builder showToast() {
            showToast = true;
            return this;
        }

        public Builder lifecycle(LifecycleOwner  lifecycle) {
            this.lifecycle = lifecycle;
            return this;
        }

        public Builder listener(RequestListener  listener) {
            this.listener = listener;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public void get(Context context, HttpCallback handler) {
            RequestParams requestParams = createParams(context, handler);
            httpEngine.get(context, requestParams, handler);
            // The map is released to the pool after the engine has read it, so a caller should not
            // keep using it.
            NetworkUtils.recycleStringMap(params);
        }

        public Builder body(Map<String, Object> params) {
            this.body = params;
            return this;
        }

        public void post(Context context, HttpCallback handler) {
            RequestParams requestParams = createParams(context, handler);
            httpEngine.post(context, requestParams, handler);
            // Same for the body map, which post has already turned into JSON text by now.
            NetworkUtils.recycleObjectMap(body);
        }
    }
}
