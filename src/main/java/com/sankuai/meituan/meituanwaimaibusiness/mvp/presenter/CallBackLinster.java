/*
 * Callback contract with three outcomes: success text, an error code with message, or a failure
 * label.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter;

public interface CallBackLinster {
    void onSuccess(String result);

    void onError(int errcode,String errmsg);

    void onFail(String label);


}
