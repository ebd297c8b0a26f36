/*
 * Callback contract for a string result or an error code with message.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter;

public interface GetSseatCallBackLinster {
    void onSuccess(String result);

    void onError(int errcode, String errmsg);

}
