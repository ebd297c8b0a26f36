// Stand-in for NoHttp (not served by any registry): its requests are carried out by OkHttp.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.JsonObjectRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class NoHttp {
    /**
     * Before initialize, requests here use a default OkHttp client with no global headers; NoHttp
     * itself throws when used uninitialised.
     */
    private static OkHttpClient client = new OkHttpClient();
    private static Map<String, String> globalHeaders = Collections.emptyMap();

    public static void initialize(InitializationConfig config) {
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectionTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .build();
        globalHeaders = config.headers;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Map<String, String> getGlobalHeaders() {
        return globalHeaders;
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new JsonObjectRequest(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
