/*
 * Installs one process-wide handler for uncaught exceptions that reports each crash remotely and
 * then decides whether to let it end the app. init must run first: it stores the context and the
 * previously installed default handler, then registers this instance. On a crash the handler fills
 * paramsMap with the package version and Build fields, posts one log line through HttpPostXml with
 * the time, device values, thread and exception, and forwards only main-thread crashes to the
 * saved handler. handleException and saveCrashInfo2File instead write the device values and stack
 * traces to a file on external storage.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import cn.syrora.base.utils.YzLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AppExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Context mContext;
    /**
     * Reused for every crash; collectDeviceInfo overwrites the same keys each time, and HashMap
     * order means the values come out in no fixed order.
     */
    private Map<String, String> paramsMap = new HashMap<>();

    //用于格式化日期,作为日志文件名的一部分
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private String TAG = getClass().getSimpleName();

    private AppExceptionHandler() {
    }

    //单例模式
    private static AppExceptionHandler mInstance;
    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Synchronized so two threads calling it at once cannot create two instances.
     */
    public static synchronized AppExceptionHandler getInstance() {
        if (mInstance == null) {

            mInstance = new AppExceptionHandler();
        }
        return mInstance;
    }
    /**
     * Call once: a second call would read this instance back as the default handler, so forwarding
     * a main-thread crash would call this method again.
     */
    public void init(Context context) {
        mContext = context;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);


    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        long time = System.currentTimeMillis();
        //格式化时间
        String timeText = format.format(new Date());
        // Before init both the context and the saved handler are null, so a crash is neither
        // reported nor forwarded.
        if (ex != null && mContext != null) {
            collectDeviceInfo(mContext);
            StringBuilder builder=new StringBuilder();
            builder.append("DeviceInfo");
            // Only the values are appended, with no keys or separators, so the report carries the
            // device strings run together.
            for (String key : paramsMap.keySet()) {
                String value = paramsMap.get(key);
                builder.append(value);
            }

            HttpPostXml.getHttpPostXml().AppLogString2("App报错了"+"报错时间 = "+timeText+"  设备信息 =  "+builder+"线程名称"+thread.getName()+thread.getId()+" 异常消息  "+ex.toString(),"主线程");
        }
        // A crash of the main thread is passed on, which ends the process; another thread just ends.
        if (mDefaultHandler != null && thread == Looper.getMainLooper().getThread()) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }


    private void restartApp() {
        if (mContext == null) {
            return;
        }
    }

    /**
     * 发生崩溃时收集设备信息并保存到文件
     *
     * @param ex
     * @return
     */
    private boolean handleException(Throwable ex) {

        if (ex == null) {
            return false;
        }
        if (mContext == null) {
            return false;
        }

        collectDeviceInfo(mContext);

        String s = saveCrashInfo2File(ex);

        // Returns true whenever the exception and context are present, whatever saveCrashInfo2File
        // returned.
        return true;
    }


    /**
     * 收集设备参数信息
     *
     * @param ctx
     */
    public void collectDeviceInfo(Context ctx) {
        if (ctx == null) {
            return;
        }
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                // A missing versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                paramsMap.put("versionName", versionName);
                paramsMap.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            YzLog.e(TAG +"an error occured when collect package info: " + e);
        }
        // Reads every declared field of Build reflectively with a null receiver. A field that
        // throws, for example one whose value is null, is logged, and the loop goes on with the
        // next field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                paramsMap.put(field.getName(), field.get(null).toString());
            } catch (Exception e) {
                YzLog.e( TAG + "an error occured when collect crash info  " + e.toString());
            }
        }
    }

    private void addCustomInfo() {
        YzLog.e(TAG, "addCustomInfo: 程序出错了...");
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex 异常
     */
    private String saveCrashInfo2File(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key + "=" + value + "\n");
        }

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        Throwable cause = ex.getCause();

        //循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        //记得关闭
        printWriter.close();

        String s = writer.toString();

        sb.append(s);

        String fileName = null;
        OutputStream output = null;
        try {
            long currentTime = System.currentTimeMillis();
            String time = format.format(new Date());
            // Names files crash-<time in the yyyy-MM-dd-HH-mm-ss pattern>-<milliseconds>.log; the
            // millisecond suffix keeps two crashes in the same second apart.
            fileName = "crash-" + time + "-" + currentTime + ".log";
                //手机中
                String storageState = Environment.getExternalStorageState();
                // When external storage is not mounted, nothing is written, yet the file name is
                // still returned.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/syrora/crash/";
                    File folder = new File(filePath);
                    if (!folder.exists()) {
                        boolean mkdirs = folder.mkdirs();
                        // A folder that cannot be created ends the save with null.
                        if (!mkdirs) {
                            YzLog.e("----crash----不能创建文件 ");
                            return null;
                        }
                    }
                    File file = new File(folder, fileName);
                    try {
                        // A failed open or write is swallowed here, and the file name is still
                        // returned.
                        output = new FileOutputStream(file);
                        output.write(sb.toString().getBytes());
                        YzLog.e(TAG, "错误日志已经保存到文件: " + sb.toString());
                    } catch (Exception e) {

                    }finally {
                        if (output!=null) {
                            output.close();
                        }
                    }
                }

            } catch(Exception e){
                YzLog.e(TAG +"写入文件的时候报错了..." + e.toString());
                return null;
            }


        return fileName;

    }

}
