// Stand-in for okhttputils' builder behind patch() and delete(): the given method with a ready request body.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body = requestBody;
        if (body == null && !"DELETE".equals(method)) { // PATCH needs a body, if only an empty one
            body = RequestBody.create(null, new byte[0]);
        }
        return new Request.Builder().url(url).method(method, body).build();
    }
}
