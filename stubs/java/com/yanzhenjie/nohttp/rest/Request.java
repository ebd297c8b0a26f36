// Stand-in for NoHttp's Request: URL, method, parameters (sent in the query string), an optional
// body and a tag; the global headers go with it.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, String> params = new LinkedHashMap<>();
    private byte[] body;
    private String contentType;
    private Object tag;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the response text into the result; throws when it cannot. */
    protected abstract T parseResponse(String text) throws Exception;

    public void add(String key, String value) {
        params.put(key, value);
    }

    public void add(String key, long value) {
        params.put(key, String.valueOf(value));
    }

    public void setDefineRequestBody(InputStream stream, String contentType) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            this.body = out.toByteArray();
            this.contentType = contentType;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setDefineRequestBodyForJson(String json) {
        body = json.getBytes(StandardCharsets.UTF_8);
        contentType = "application/json; charset=utf-8";
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * Parameters always go into the query string, even for POST. NoHttp sends a POST request's
     * parameters as a form-encoded body unless a custom body is set.
     */
    okhttp3.Request toOkHttp() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        RequestBody requestBody = RequestBody.create(contentType == null ? null : MediaType.parse(contentType),
                body == null ? new byte[0] : body);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(httpUrl.build()).method(method.name(), requestBody);
        for (Map.Entry<String, String> header : NoHttp.getGlobalHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
