/*
 * Downloads an image over HTTP(S) and decodes it into a Bitmap, in two ways. getURLimage blocks
 * the calling thread and returns the decoded bitmap, or null after any exception. returnBitMap
 * downloads on a new thread and publishes the result through the shared static fields, where mod
 * chooses whether wmbitmap or dcbitmap also keeps it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class BitmapUtils {

    /**
     * 读取http/https图片, 即获取远程网络图片
     * @param url
     * @return 失败时返回null
     */
    public Bitmap getURLimage(String url) {
        Bitmap bm = null;
        try {
            URL myfileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myfileUrl.openConnection();
            // The 6000 ms limit covers connecting only; reading uses the connection's default read
            // timeout.
            conn.setConnectTimeout(6000); //设置超时
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream gives null when the bytes are not a decodable image, so null can also
            // come back after a download that succeeded.
            bm = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bm;
    }

    /**
     * Shared by every caller: bitmap holds the latest image decoded by returnBitMap, and wmbitmap
     * and dcbitmap hold the latest one for their mod.
     */
    public static Bitmap bitmap = null, wmbitmap = null, dcbitmap = null;					//位图 

  //网络图片转化为位图(mod: "wm" 或 "dc")
    public static Bitmap returnBitMap(final String url, final String mod) {
        /**
         * 多线程访问网络图片转化为位图
         */
        bitmap = null;
        // The method returns right after start(), so its return value is the bitmap field as it
        // stands at that moment; the decoded image reaches the static fields later, when the
        // thread sets them.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null or empty url skips the download and leaves bitmap null.
                if (!(url == null || url.equals(""))) {
                    URL imageurl = null;
                    try {
                        imageurl = new URL(url);
                    } catch (MalformedURLException e) {
        		    	YzLog.e("-转化广告图片yiaaaac----"+e.toString()+bitmap);
                    }
                    try {
                        HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        Bitmap bm = BitmapFactory.decodeStream(is);
                        bitmap = bm;
                        // A mod other than "wm" or "dc" leaves both per-mode fields unchanged and
                        // sets only bitmap.
                        if (mod.equals("wm")){
                            wmbitmap = bm;
                        }else if (mod.equals("dc")){
                            dcbitmap = bm;
                        }

                        YzLog.e("-转化广告图片成功----"+bitmap);
                        is.close();
                    } catch (Exception e) {
        		    	YzLog.e("-转化广告图片yic----"+e.toString()+"    "+bitmap);
                    }
                }
            }
        }).start();
        return bitmap;
    }
}
