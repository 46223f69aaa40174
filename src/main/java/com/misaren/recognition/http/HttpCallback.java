/*
 * Turns a raw HTTP exchange into one of two outcomes for subclasses: bytes handed to handleBytes,
 * or a code and message handed to onFailure. parseNetworkResponse checks the status and returns
 * the body only for 200, reporting anything else itself; onResponse then passes non-null bytes to
 * dispatchBytes, which runs handleBytes on the background pool. Transport errors reach onError,
 * which maps the exception type to a negative code. Toasts and the listener's onFinish are posted
 * to the main looper through handler, while onFailure is called on whichever thread reached it.
 * RequestParams.Builder calls the three setters before the request is sent.
 */
package com.misaren.recognition.http;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.misaren.recognition.R;
import com.misaren.recognition.callback.RequestListener;
import com.misaren.recognition.util.ExecutorManager;
import com.misaren.recognition.util.ToastUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class HttpCallback extends Callback<byte[]> {
    protected Context context;
    /**
     * Boxed flag; when true, failures are also shown as a toast on the main thread.
     */
    protected Boolean showToast = false;
    /**
     * Bound to the main looper, so posted toasts and onFinish calls run on the UI thread whatever
     * thread reports the result.
     */
    protected Handler handler;
    /**
     * When set and its state is DESTROYED, responses and errors are dropped without calling
     * onFailure.
     */
    protected LifecycleOwner lifecycle;
    protected RequestListener listener;

    protected HttpCallback(Context context) {
        this.context = context;
        handler = new Handler(Looper.getMainLooper());
    }

    public void setLifecycle(LifecycleOwner lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setShowToast(Boolean showToast) {
        this.showToast = showToast;
    }

    public abstract void handleResult(String msg, String json);

    public abstract void handleBytes(byte[] bytes);

    public abstract void onFailure(int statusCode, String errorMsg);

    /**
     * Null or empty bytes count as a server failure with code -199. onFinish is posted only after
     * handleBytes or onFailure has returned, since both run earlier in the same background task.
     */
    public void dispatchBytes(final byte[] bytes, int position) {
        ExecutorManager.getInstance().getBackgroundPool().execute(() -> {
            if (bytes != null && bytes.length > 0) {
                handleBytes(bytes);
            } else {
                if (showToast) {
                    handler.post(() -> ToastUtils.show(context, R.string.net_server_fail));
                }
                onFailure(-199, context.getString(R.string.net_server_fail));
            }
            if (listener != null) {
                handler.post(() -> listener.onFinish());
            }
        });
    }

    @Override
    public byte[] parseNetworkResponse(Response response, int id) throws IOException {
        return parseResponse(response, id);
    }

    public byte[] parseResponse(Response response, int id) throws IOException {
        // A destroyed owner ends the request quietly: null is returned, and neither onFailure nor
        // onFinish is called from here.
        if (lifecycle != null && lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return null;
        }
        final int statusCode = response.code();
        final ResponseBody body = response.body();
        if (body != null) {
            // The body is read in full before the status check, so a non-200 body is consumed and
            // then discarded.
            byte[] bytes = body.bytes();
            if (statusCode == 200) {
                return bytes;
            }

        }
        // Reached for a missing body or any status other than 200; a 404 reaches the subclass as
        // onFailure(404, msg).
        final String msg = context.getString(R.string.net_server_fail);
        if (showToast) {
            handler.post(() -> ToastUtils.show(context, msg));
        }
        if (listener != null) {
            handler.post(() -> listener.onFinish());
        }
        onFailure(statusCode, msg);
        return null;
    }

    @Override
    public void onError(final Call call, final Exception e, final int id) {
        // onFinish is posted before the destroyed and cancelled checks, so the listener hears the
        // end even when no failure is reported.
        if (listener != null) {
            handler.post(() -> listener.onFinish());
        }
        if (lifecycle != null && lifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // A cancelled call is not treated as a failure.
        if (call.isCanceled()) {
            return;
        }
        int statusCode;
        String msg;
        // Codes run from -100 to -104 by exception type, with -199 for anything else.
        if (e instanceof UnknownHostException) {
            statusCode = -100;
            // An unknown host with no active network is shown as having no network; otherwise as a
            // connection failure.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                msg = context.getString(R.string.net_no_net);
            } else {
                msg = context.getString(R.string.net_connect_fail);
            }
        } else if (e instanceof ConnectException) {
            statusCode = -101;
            msg = context.getString(R.string.net_connect_fail);
        } else if (e instanceof SocketException) {
            statusCode = -102;
            msg = context.getString(R.string.net_socket_fail);
        } else if (e instanceof SocketTimeoutException) {
            statusCode = -103;
            msg = context.getString(R.string.net_socket_time_out);
        } else if (e instanceof FileNotFoundException) {
            statusCode = -104;
            msg = context.getString(R.string.net_not_found_fail);
        } else {
            statusCode = -199;
            msg = context.getString(R.string.net_server_fail);
        }
        if (showToast) {
            handler.post(() -> ToastUtils.show(context, msg));
        }
        onFailure(statusCode, msg);
    }

    @Override
    public void onResponse(byte[] bytes, int id) {
        // A null result was already reported by parseResponse, or its owner is destroyed.
        if (bytes != null) {
            dispatchBytes(bytes, id);
        }
    }
}
