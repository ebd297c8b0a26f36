/*
 * Sends a signed JSON POST to the URL in jkname and hands the result to a callback as JSON text.
 * jkpostnohttp adds appid, timestamp and sign parameters, puts reqInfo in the body, and queues the
 * request on one queue shared by every instance. The listener then logs the start, reports success
 * or failure to the callback, and logs the finish.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.model.datasource;

import cn.syrora.base.gson.GsonUtils;
import cn.syrora.net.protocol.SignUtils;

import com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter.PosCallBackLinster;
import com.sankuai.meituan.meituanwaimaibusiness.utils.YzLog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Locale;

import org.json.JSONObject;

public class PostNoHttp {
    private static RequestQueue sQueue;

    /**
     * Synchronized, so two threads that call at once before the queue exists still create only one
     * queue.
     */
    private static synchronized RequestQueue sharedQueue() {
        if (sQueue == null) {
            sQueue = NoHttp.newRequestQueue();
        }
        return sQueue;
    }
    public void jkpostnohttp(String jkname, String reqInfo, final PosCallBackLinster callBackLinster) {

        String updateappid = "YOUR_APP_ID";
        String updateskey = "YOUR_SECRET_KEY";
        // The time is in seconds. This one value goes into both the signature and the timestamp
        // parameter, so the two always match.
        long time = System.currentTimeMillis() / 1000;

        //reqInfo 就是你要发送的json
        String md5 = SignUtils.getPassword32(reqInfo + updateskey + time);
        // A fixed locale keeps the upper-casing independent of the device's default locale.
        String signs = md5.toUpperCase(Locale.CHINA);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(jkname, RequestMethod.POST);
        request.add("appid", updateappid);
        request.add("timestamp", time);
        request.add("sign", signs);

        request.setDefineRequestBodyForJson(reqInfo);
        // All calls share one queue.
        RequestQueue queue = sharedQueue();
        // Every request is queued with what = 1, so the log lines cannot tell requests apart by
        // that number.
        queue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                YzLog.e("onStart" + what);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                YzLog.e("onSucceed" + what + GsonUtils.toJson(response));
                if (callBackLinster != null) {
                    // The callback gets the whole Response object serialized by Gson, not only the
                    // JSON body; a null callback is skipped.
                    callBackLinster.onSuccess(GsonUtils.toJson(response));
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                if (callBackLinster != null) {
                    callBackLinster.onFail(GsonUtils.toJson(response));
                }
                YzLog.e("onFailed" + what + GsonUtils.toJson(response));
            }

            @Override
            public void onFinish(int what) {
                YzLog.e("onFinish" + what);
            }
        });
    }
}
