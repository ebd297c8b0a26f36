/*
 * Callback contract for an untyped result, which implementers must cast, or a failure message.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mvp.presenter;

public interface PosCallBackLinster {
    void onSuccess(Object result);

    void onFail(String msg);
}
