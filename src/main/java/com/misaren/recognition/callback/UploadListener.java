package com.misaren.recognition.callback;

public interface UploadListener {
    /**
     * This is called on the HTTP client's thread with the raw response body, or null when the
     * upload failed.
     */
    void onResult(String data);
}
