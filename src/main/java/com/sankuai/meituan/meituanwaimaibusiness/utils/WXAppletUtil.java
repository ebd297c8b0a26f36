/*
 * Opens a WeChat mini program page from the app: it creates an IWXAPI with the configured app ID,
 * builds a WXLaunchMiniProgram request with the mini program ID, the given path and the release
 * type, and sends it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public
class WXAppletUtil
{

    public static void WXLaunchApplet(Context context,String path){
        IWXAPI api = WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);

    }
}
