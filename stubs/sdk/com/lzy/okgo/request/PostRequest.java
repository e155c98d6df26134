// Stand-in for the OkGo HTTP library, which no registry serves: a POST with a JSON body, sent by OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends the JSON text given to upJson (empty if none) as a POST body through the shared OkHttp
 * client; each outcome, a 2xx body, a non-2xx HttpException or an IOException, is posted to the
 * main looper for onSuccess or onError.
 */
public class PostRequest<T> {

    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private final String url;
    private Object tag;
    private String json = "";

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json == null ? "" : json;
        return this;
    }

    /** Sends the request in the background; the callback is called on the main thread. */
    public void execute(final StringCallback callback) {
        Request request = new Request.Builder()
                .url(url)
                .tag(tag)
                .post(RequestBody.create(JSON, json))
                .build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<String>error(e), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                try {
                    if (reply.isSuccessful()) {
                        deliver(callback, Response.success(reply.body().string()), true);
                    } else {
                        deliver(callback, Response.<String>error(new HttpException(reply.code(), reply.message())), false);
                    }
                } catch (IOException e) {
                    deliver(callback, Response.<String>error(e), false);
                } finally {
                    reply.close();
                }
            }
        });
    }

    private void deliver(final StringCallback callback, final Response<String> response, final boolean success) {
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
