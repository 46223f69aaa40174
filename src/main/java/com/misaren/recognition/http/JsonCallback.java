package com.misaren.recognition.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.misaren.recognition.R;

public abstract class JsonCallback<T> extends JsonResponseCallback {
    private Class<T> type;

    public JsonCallback(Context context, Class<T> type) {
        super(context);
        this.type = type;
    }

    public abstract void onSuccess(T data);

    @Override
    public void handleResult(String msg, String json) {
        // An empty result field falls back to the whole response text.
        if (TextUtils.isEmpty(json)) {
            json = msg;
        }
        // Text that does not start with "{" is handed over as it is when T is String; for any
        // other T it is parsed, and what does not parse is a failure.
        if (!json.startsWith("{") && type == String.class) {
            onSuccess((T) json);
            return;
        }
        T data = null;
        try {
            data = JSON.parseObject(json, type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (data != null) {
            onSuccess(data);
            return;
        }
        // A parse failure and a null parse both end up here with code -199.
        onFailure(-199, context.getString(R.string.net_server_fail));
    }
}
