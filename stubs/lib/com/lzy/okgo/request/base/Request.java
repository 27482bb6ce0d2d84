/*
 * Stand-in for OkGo (no registry serves it): a request's url and params, executed
 * asynchronously by OkHttp with the callbacks delivered on the main thread.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request generateRequest();

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /**
     * Unlike OkGo, which calls onFinish after onSuccess or onError and carries the exception in
     * the error Response, this stub never calls onFinish, and a failed call gives only a null body
     * with code -1.
     */
    public void execute(final AbsCallback<T> callback) {
        callback.onStart(this);
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, -1, false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean converted = true;
                try {
                    body = callback.convertResponse(response);
                } catch (Throwable e) {
                    converted = false;
                } finally {
                    response.close();
                }
                deliver(callback, body, response.code(), converted && response.isSuccessful());
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, T body, int code, final boolean success) {
        final Response<T> response = new Response<>(body, code);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
