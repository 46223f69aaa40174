// Stand-in for okhttputils' PostFileBuilder: a POST whose body is one file of the given media type.
package com.zhy.http.okhttp.builder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFileBuilder extends OkHttpRequestBuilder<PostFileBuilder> {
    private MediaType mediaType = MediaType.parse("application/octet-stream");
    private File file;

    public PostFileBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest() {
        if (file == null) {
            throw new IllegalStateException("postFile() needs file(File) before build()");
        }
        return new Request.Builder().url(url).post(RequestBody.create(mediaType, file)).build();
    }
}
