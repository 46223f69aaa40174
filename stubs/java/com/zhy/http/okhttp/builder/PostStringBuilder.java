// Stand-in for okhttputils' PostStringBuilder: a POST whose body is a string of the given media type.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
    private String content;

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request buildRequest() {
        // Null content fails in okhttp3 rather than at the library's own check.
        return new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build();
    }
}
