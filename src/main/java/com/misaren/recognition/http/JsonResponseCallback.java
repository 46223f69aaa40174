/*
 * Reads the response as a JSON object envelope and passes its payload on. handleBytes runs on the
 * background pool via dispatchBytes; it takes "result", or "data" when there is no result, as the
 * payload and hands it to handleResult only when "statusCode" reads as "200". Any other status
 * becomes onFailure with the envelope's msg.
 */
package com.misaren.recognition.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;
import com.misaren.recognition.R;
import com.misaren.recognition.util.DateUtils;
import com.misaren.recognition.util.ToastUtils;

public abstract class JsonResponseCallback extends HttpCallback {

    protected JsonResponseCallback(Context context) {
        super(context);
    }

    @Override
    public void handleBytes(byte[] bytes) {
        String result = "";
        // Decoded with the platform's default charset.
        String msg = new String(bytes);
        Logger.d("HttpLog", msg);
        JSONObject object = null;
        String statusCode = null;
        String errorMsg = null;
        try {
            // A response that is not a JSON object (empty, an array, bad values) throws and is
            // reported as -199.
            object = JSONObject.parseObject(msg);
            if (object.containsKey("statusCode")) {
                statusCode = object.getString("statusCode");
            }
            if (object.containsKey("msg")) {
                errorMsg = object.getString("msg");
            }
            if (object.containsKey("result")) {
                result = object.getString("result");
            } else if (object.containsKey("data")) {
                result = object.getString("data");
            }
            // 计算本地时间与服务时间之差
            if (object.containsKey("serverTime")) {
                // baseTime holds local minus server time: local 1,000,500 ms against server
                // 1,000,000 ms stores 500.
                long serverTime = object.getLong("serverTime");
                long localTime = System.currentTimeMillis();
                DateUtils.baseTime = localTime - serverTime;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            if (showToast) {
                handler.post(() -> ToastUtils.show(context, R.string.net_server_fail));
            }
            onFailure(-199, context.getString(R.string.net_server_fail));
            return;
        } finally {
            // Values were already copied out as strings, so clearing the parsed object does not
            // affect them.
            if (object != null) {
                object.clear();
            }
        }
        // Compared as text; a numeric 200 in the JSON also matches, since getString renders it as
        // "200".
        if (TextUtils.equals("200", statusCode)) {
            handleResult(msg, result);
        } else {
            // For {"statusCode":"404","msg":"x"} the subclass gets onFailure(404, "x").
            if (showToast) {
                String finalErrorMsg = errorMsg;
                handler.post(() -> ToastUtils.show(context, finalErrorMsg));
            }
            // A missing or non-numeric statusCode is reported as -199.
            int code = -199;
            try {
                code = Integer.parseInt(statusCode);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            onFailure(code, errorMsg);
        }
    }
}
