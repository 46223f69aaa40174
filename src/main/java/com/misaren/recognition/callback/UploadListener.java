package com.misaren.recognition.callback;

public interface UploadListener {
    /**
     * This is called on the HTTP client's thread with the raw response body.
     */
    void onResult(String data);
}
