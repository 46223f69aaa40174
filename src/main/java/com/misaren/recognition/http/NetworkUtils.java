/*
 * Holds two pools of up to 20 maps each, one for body maps and one for string maps, and checks
 * whether the device has a network.
 */
package com.misaren.recognition.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.util.Pools;

import java.util.Map;

public final class NetworkUtils {
    private static Pools.Pool<Map<String, Object>> objectMapPool
            = new Pools.SynchronizedPool<>(20);

    public static void recycleObjectMap(Map<String, Object> requestParams) {
        if (requestParams == null) {
            return;
        }
        // Support-library pools throw if the same map is released while still held, and drop it
        // when already full.
        objectMapPool.release(requestParams);
    }

    private static Pools.Pool<Map<String, String>> stringMapPool
            = new Pools.SynchronizedPool<>(20);

    public static void recycleStringMap(Map<String, String> headerParams) {
        if (headerParams == null) {
            return;
        }
        stringMapPool.release(headerParams);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // True when an active network is connected or still connecting.
        return (info != null && info.isConnectedOrConnecting());
    }
}
