/*
 * Sends log text and store registration data to a SOAP web service as hand-built XML envelopes.
 * init stores the application context and creates the single instance, whose constructor sets
 * NoHttp's global timeouts and SOAP headers. init must run before getHttpPostXml, logServer or any
 * upload, because they read MTcontext or the instance. creatPostData and creatPostBuildStoreInfo
 * send through NoHttp on an io thread and log the outcome on the main thread, while
 * creatPostAndTransData(Map) posts through a plain URLConnection. Bodies come from getXmlInfo,
 * which also reads store and pos ids from the "default" shared preferences, or from
 * getXmlBuildStoreInfo.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.syrora.base.exceptions.YzException;

import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.SyncRequestExecutor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class HttpPostXml {

    /**
     * Reassigned on each call of the private creatPostAndTransData.
     */
    private URL url = null;
    private URLConnection con = null;
    private HashMap<String, Object> hashMap;
    private static HttpPostXml httpPostXml;
    /**
     * Set by init and read by logServer and getXmlInfo, which throw NullPointerException if init
     * has not run.
     */
    private static Context MTcontext;

    /**
     * Each call replaces the stored context, but only the first call creates the instance, so
     * NoHttp is initialized once, with the Host header read at that time.
     */
    public static void init(Context context) {
        MTcontext = context;
        if (httpPostXml == null) {
            httpPostXml = new HttpPostXml(context);
        }
    }

    /**
     * Returns null until init has run.
     */
    public static HttpPostXml getHttpPostXml() {
        return httpPostXml;
    }

    @SuppressLint("HandlerLeak")
    private HttpPostXml(Context MTcontext) {
        try {
            // Host is read from logServer while the instance is built; a later change of the
            // log_server preference alters the per-request URLs but not this global header.
            NoHttp.initialize(InitializationConfig.newBuilder(MTcontext)
                    // 全局连接服务器超时时间，单位毫秒。
                    .connectionTimeout(10 * 1000)
                    // 全局等待服务器响应超时时间，单位毫秒。
                    .readTimeout(10 * 1000)
                    .addHeader("POST", "/MyInterface.asmx HTTP/1.1")
                    .addHeader("Host", logServer())
                    .addHeader("SOAPAction", "http://logservice.example/AppLog2")
                    .addHeader("Content-Type", "text/xml; charset=utf-8")
                    .build());
        } catch (Exception e) {
            // A failure is only logged; the instance is still created and returned by
            // getHttpPostXml.
            YzLog.e("HttpPostXml---异常------" + e.getMessage());
        }
    }

    /**
     * Host and port of the log server: the "log_server" setting of the "default" preferences,
     * by default the system property "log.server" when set, else the service's own address.
     */
    public static String logServer() {
        // Read anew on every call, so a changed preference applies to the next request URL.
        return MTcontext.getSharedPreferences("default", Context.MODE_PRIVATE).getString("log_server", System.getProperty("log.server", "203.0.113.10:9999"));
    }

    /**
     * Sends apptype as the log text with an empty file name, so getXmlInfo derives the FileName
     * from the preferences.
     */
    public void AppLogString(String apptype) {
        try {
                getHttpPostXml().creatPostData(apptype,"");
        } catch (Exception e) {
            YzLog.e("日志ftp上传报错" + e.getMessage());
        }
    }

    /**
     * Same as AppLogString, except that fname, when non-empty, becomes the FileName element.
     */
    public void AppLogString2(String apptype,String fname) {
        try {
            YzLog.e("日志ftp2上传:"+apptype);
            getHttpPostXml().creatPostData(apptype,fname);
        } catch (Exception e) {
            YzLog.e("日志ftp2上传报错" + e.getMessage());
        }
    }


    /**
     * Posts dataMap through the blocking URLConnection path on an io thread; getXmlInfo reads its
     * "testString" and "fname" keys. An empty reply counts as failure and reaches onError, which
     * logs without detail.
     */
    public void creatPostAndTransData(final Map<String, Object> dataMap) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                String result = creatPostAndTransData("d,", dataMap);
                // The private overload returns "" after any exception, so network errors end in
                // this failure branch.
                if (!TextUtils.isEmpty(result)) {
                    e.onNext("上传成功");
                } else {
                    e.onError(new YzException(-1, "上传失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        YzLog.e("---onNext------" + value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        YzLog.e("---onError------");
                    }

                    @Override
                    public void onComplete() {
                        YzLog.e("---onComplete------");
                    }
                });
    }

    /**
     * Builds the AppLog2 envelope and runs NoHttp's synchronous executor inside a Single
     * subscribed on an io thread, so the caller never blocks and results are only logged on the
     * main thread. The data map rides along as the request tag, and its hashCode is appended to
     * the success log.
     */
    public void creatPostData(String apptype,String fname) {
        try {
            Single.create(e -> {
                StringRequest request = new StringRequest("http://" + logServer() + "/MyInterface.asmx?op=AppLog2", RequestMethod.POST);
                Map<String, Object> data = new HashMap<>();
                data.put("testString", apptype);
                data.put("fname",fname);
                request.setTag(data);
                String str = getXmlInfo(data);
                // String.getBytes() encodes with the platform default charset, which on Android is
                // UTF-8, matching the declared content type.
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes());
                request.setDefineRequestBody(byteArrayInputStream, "text/xml; charset=utf-8");
                Response<String> response = SyncRequestExecutor.INSTANCE.execute(request);
                if (response.isSucceed()) { // 请求成功。
                    e.onSuccess("请求成功: " +   "返回 =  " + response.get() + "--------getTag  " + response.getTag().hashCode());
                } else {// 请求失败。
                    Exception exception = response.getException();
                    e.onError(exception);
                    e.onSuccess("请求失败: " +   "返回 =  " + response.get() + "--------e  " + exception.toString());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> YzLog.e("creatPostDataaa---doOnError------" + throwable))
                    .doOnSuccess(o -> YzLog.e("creatPostData---doOnSuccess------" + o))
                    .subscribe();
        } catch (Exception ev) {
            // Exceptions thrown inside the Single's body run later on an io thread and go to
            // doOnError, not to this catch.
            YzLog.e("creatPostData---异常------" + ev.getMessage());
        }
    }


    //写入指定店铺信息
    public void creatPostBuildStoreInfo(String username,String password,String storeid,String storename,String posid,String posname,String version) {
        try {
            Single.create(e -> {
                StringRequest request = new StringRequest("http://" + logServer() + "/MyInterface.asmx?op=BuildStoreInfo", RequestMethod.POST);
                Map<String, Object> data = new HashMap<>();
                // trim() is called on username, password, storeid, storename and posname, so a
                // null among them throws inside the Single and is logged by doOnError; posid and
                // version go in untrimmed.
                data.put("username", username.trim());
                data.put("password", password.trim());
                data.put("storeid", storeid.trim());
                data.put("storename",storename.trim());
                data.put("posid",posid);
                data.put("posname", posname.trim());
                data.put("Version",version);
                request.setTag(data);
                String str = getXmlBuildStoreInfo(data);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(str.getBytes());
                request.setDefineRequestBody(byteArrayInputStream, "text/xml; charset=utf-8");
                Response<String> response = SyncRequestExecutor.INSTANCE.execute(request);
                if (response.isSucceed()) { // 请求成功。
                    e.onSuccess("请求成功: " +   "返回 =  " + response.get() + "--------getTag  " + response.getTag().hashCode());
                } else {// 请求失败。
                    Exception exception = response.getException();
                    e.onError(exception);
                    e.onSuccess("请求失败: " +   "返回 =  " + response.get() + "--------e  " + exception.toString());
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> YzLog.e("creatPostData---doOnError------" + throwable))
                    .doOnSuccess(o -> YzLog.e("creatPostData---doOnSuccess------" + o))
                    .subscribe();
        } catch (Exception ev) {
            YzLog.e("creatPostBuildStoreInfo---异常------" + ev.getMessage());
        }
    }



    /**
     * Blocking POST of the AppLog2 envelope through java.net with 20 s connect and read timeouts.
     * It returns the reply lines joined without separators, or what was read before an exception,
     * which is logged. It must run off the Android main thread, as the public overload arranges.
     */
    private String creatPostAndTransData(String method, Map<String, Object> dataMap) {
        StringBuffer sb = new StringBuffer();
        OutputStreamWriter out = null;
        BufferedReader in = null;
        try {
            // 每次调用都创建新连接
            URLConnection connection = null;
            if (connection == null) {
                url = new URL("http://" + logServer() + "/MyInterface.asmx?op=AppLog2");
                connection = url.openConnection();
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setUseCaches(false);
                connection.setRequestProperty("POST", "/MyInterface.asmx HTTP/1.1");
                connection.setRequestProperty("Host", logServer());
                connection.setRequestProperty("SOAPAction", "http://logservice.example/AppLog2");
                connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            }
            //设置需要写入的字符串
            String str;
            str = getXmlInfo(dataMap);

            if (connection != null) {
                // The body has to be written before getInputStream, because reading the response
                // sends the request and ends the output phase.
                out = new OutputStreamWriter(connection.getOutputStream());
                out.write(new String(str.getBytes()));
                out.flush();
                out.close();
                //根据连接，获取返回值
                in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                // readLine strips line terminators, so a multi-line reply arrives as a single
                // string.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                String result = sb.toString();
                YzLog.e( "返回的结果报文内容为:---------" + result);
                return result;
            } else {
                return sb.toString();
            }
        } catch (Exception e) {
            YzLog.e("上报日志异常:---------" + e.toString());
        } finally {
            // On success out is already closed here; closing an OutputStreamWriter a second time
            // has no effect.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // Reached only after a caught exception; sb holds any lines read before the failure and is
        // usually "".
        return sb.toString();
    }


    /**
     * 拼接 AppLog2 的 SOAP 报文：文件名、带时间的日志内容、posid 和 storeid
     */
    private static String getXmlInfo(Map<String, Object> hashMap) {
        Date currentTime = new Date();
        // A new formatter is created per call because SimpleDateFormat is not thread-safe and this
        // runs on io threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        SharedPreferences prefs = MTcontext.getSharedPreferences("default", Context.MODE_PRIVATE);
        String storie_Id = prefs.getString("login_storie", "99999");
        String app_Id = prefs.getString("login_appid", "99999");
        String shopname=prefs.getString("shop_name","99999");
        // Missing keys already default to "99999"; if either id is stored as an empty string, both
        // are reset to "99999" together.
        if (TextUtils.isEmpty(app_Id) || TextUtils.isEmpty(storie_Id)) {
            app_Id = "99999";
            storie_Id = "99999";
        }
        String textString = hashMap.get("testString") != null ? hashMap.get("testString").toString() : "";
        // A non-empty fname wins; otherwise shop name and store id are trimmed and joined, e.g.
        // shop_name "Main " with login_storie "12" gives "Main-12", and a missing shop_name gives
        // "99999-12".
        String fname = hashMap.get("fname") != null && !TextUtils.isEmpty(hashMap.get("fname").toString())? hashMap.get("fname").toString() :
                       !TextUtils.isEmpty(storie_Id)?shopname.trim()+"-"+storie_Id.trim()
                :"示例门店日志";
        // Prefixes the text with the current time and a full-width colon, e.g. "<time>： printer
        // offline".
        textString = dateString + "： " + textString;
        // htmlEncode escapes <, >, &, and both quote characters, so the values cannot break the
        // XML structure.
        String fileNameXml = "        <FileName>" + TextUtils.htmlEncode(fname) + "</FileName>";
        String textStringXml = "        <textstring>" + TextUtils.htmlEncode(textString.trim())+ "</textstring>";
        String posidXml = "        <posid>" + TextUtils.htmlEncode(app_Id.trim()) + "</posid>";
        String storeidXml = "        <storeid>" + TextUtils.htmlEncode(storie_Id.trim()) + "</storeid>";
        // The body element names the same AppLog2 operation as the SOAPAction header set in the
        // constructor and in the private POST.
        String xmlString = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "    <soap:Body>" +
                "        <AppLog2 xmlns=\"http://logservice.example/\">"
                + fileNameXml + textStringXml +
                "        <password>" + "PASSWORD_PLACEHOLDER" + "</password>" +
                posidXml + storeidXml +
                "       </AppLog2>" +
                "    </soap:Body>" +
                "</soap:Envelope>";

        return xmlString;
    }


    /**
     * Builds the BuildStoreInfo envelope from storeid, storename, posid, posname and Version. Each
     * key must be present and non-null, since toString is called on each; the values are escaped
     * with htmlEncode.
     */
    private static String getXmlBuildStoreInfo(Map<String, Object> hashMap) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        String storeid = hashMap.get("storeid").toString();
        String storename = hashMap.get("storename").toString();
        String posid = hashMap.get("posid").toString();
        String posname = hashMap.get("posname").toString();
        String Version = hashMap.get("Version").toString();
        String storeidXml = "        <storeid>" + TextUtils.htmlEncode(storeid) + "</storeid>";
        String storenameXml = "        <storename>" + TextUtils.htmlEncode(storename) + "</storename>";
        String posidXml = "        <posid>" + TextUtils.htmlEncode(posid) + "</posid>";
        String posnameXml = "        <posname>" + TextUtils.htmlEncode(posname) + "</posname>";
        String versionXml = "        <Version>" + TextUtils.htmlEncode(Version) + "</Version>";
        String xmlString =
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                        "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"" +
                        " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"" +
                        " xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                        "     <soap:Body>" +
                        "     <BuildStoreInfo xmlns=\"http://logservice.example/\">" +
                        storeidXml + storenameXml + posidXml + posnameXml + versionXml +
                        "        <password>PASSWORD_PLACEHOLDER</password>" +
                        "     </BuildStoreInfo>" +
                        "     </soap:Body>" +
                        "</soap:Envelope>";
        return xmlString;
    }
}
