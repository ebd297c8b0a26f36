package com.sankuai.meituan.meituanwaimaibusiness.socket;

/**
 * Socket server address per environment. setmSocketUrl picks the online or the test one; the
 * four addresses are settings that a run may point elsewhere.
 */
public class Consts {
    public static String mOnlineSocketUrl = "socket.printsvc.example";
    public static int mOnlinePort = 9501;
    public static String mTestSocketUrl = "testsocket.printsvc.example";
    public static int mTestPort = 9501;

    private static String mSocketUrl = mOnlineSocketUrl;
    private static int mPort = mOnlinePort;

    // true 线上 false 测试
    public static void setmSocketUrl(boolean isOnLine) {
        mSocketUrl = isOnLine ? mOnlineSocketUrl : mTestSocketUrl;
        mPort = isOnLine ? mOnlinePort : mTestPort;
    }

    public static String getmSocketUrl() {
        return mSocketUrl;
    }

    public static int getmPort() {
        return mPort;
    }
}
