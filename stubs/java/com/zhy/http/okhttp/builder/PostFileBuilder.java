// Stand-in for okhttputils' PostFileBuilder: a POST whose body is one file. The app names no file (it
// uploads through its own multipart request), so building one fails as the library does without a file.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {

    /**
     * Ignores the media type; the library keeps it for the file body.
     */
    public PostFileBuilder mediaType(MediaType mediaType) {
        return this;
    }

    @Override
    protected Request buildRequest() {
        throw new IllegalArgumentException("the file can not be null");
    }
}
