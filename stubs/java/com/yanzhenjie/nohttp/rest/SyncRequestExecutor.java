// Stand-in for NoHttp's SyncRequestExecutor: runs a request on the calling thread through OkHttp.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.NoHttp;

public enum SyncRequestExecutor {
    INSTANCE;

    public <T> Response<T> execute(Request<T> request) {
        try (okhttp3.Response response = NoHttp.getClient().newCall(request.toOkHttp()).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            try {
                return new Response<>(response.code(), request.parseResponse(text), request.getTag(), null);
            } catch (Exception e) {
                return new Response<>(response.code(), null, request.getTag(), e);
            }
        } catch (Exception e) {
            return new Response<>(-1, null, request.getTag(), e);
        }
    }
}
