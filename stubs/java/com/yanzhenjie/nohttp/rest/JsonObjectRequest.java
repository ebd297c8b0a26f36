// Stand-in for NoHttp's JsonObjectRequest: the result is the response text read as a JSON object.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONObject;

public class JsonObjectRequest extends Request<JSONObject> {
    public JsonObjectRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected JSONObject parseResponse(String text) throws Exception {
        return new JSONObject(text);
    }
}
