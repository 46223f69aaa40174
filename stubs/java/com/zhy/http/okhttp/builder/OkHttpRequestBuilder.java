// Stand-in for okhttputils' OkHttpRequestBuilder: the url, then build() makes the okhttp3 request into a RequestCall.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(buildRequest());
    }

    /** The okhttp3 request this builder describes. */
    protected abstract Request buildRequest();
}
