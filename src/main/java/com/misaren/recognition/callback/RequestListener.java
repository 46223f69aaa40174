/*
 * Lets a caller hear when a request starts and when it finishes.
 */
package com.misaren.recognition.callback;

public interface RequestListener {
    void onStart();
    void onFinish();
}
