/*
 * Converts between Unix timestamps, the current clock and formatted date strings, and does minute
 * arithmetic on "yyyy-MM-dd HH:mm:ss" strings. Each method builds its own SimpleDateFormat, so
 * calls share no formatter state and can be made in any order. Formatting and parsing use the
 * default time zone. Some methods take or give seconds and others milliseconds, so callers must
 * track the unit each one uses.
 */
package com.sankuai.meituan.meituanwaimaibusiness.kydaobusiness;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class KYPublicMethods {
    /**
     * Treats tim as seconds since the epoch, so "0" formats to 1970-01-01 00:00:00 when the zone
     * is UTC. A non-numeric tim throws NumberFormatException.
     */
    public String timedate(String tim) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long seconds = Long.valueOf(tim);
        String times = sdf.format(new Date(seconds * 1000L));
        return times;
    }

    /**
     * Takes milliseconds and returns whole seconds as text, truncating the remainder: "1500999"
     * gives "1500".
     */
    public String timetodate10(String tim) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//参数可指定
        long millis = Long.valueOf(tim);
        // 毫秒时间戳转为秒
        String times = String.valueOf(millis / 1000);
        return times;
    }

    public String timedate() {
        Date date = new Date();//获取当前的系统时间。
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String sdate = simpleDateFormat.format(date);
        return sdate;
    }

    /**
     * geshi is the SimpleDateFormat pattern; an invalid pattern throws IllegalArgumentException.
     */
    public String timedatemm(String geshi) {
        Date date = new Date();//获取当前的系统时间。
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(geshi);
        String sdate = simpleDateFormat.format(date);
        return sdate;
    }

    public String timetodate(String tim, String geshi) {
        SimpleDateFormat sdf = new SimpleDateFormat(geshi);//参数可指定
        long lcc = Long.valueOf(tim);
        // Parsing as int means tim must fit the int range, or NumberFormatException is thrown; the
        // 1000L factor makes the product a long.
        int i = Integer.parseInt(tim);
        String times = sdf.format(new Date(i * 1000L));

        return times;

    }

    /**
     * Returns milliseconds, not seconds, and throws ParseException when s does not match the
     * pattern.
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    public long twotimefrom(String endtime, String nowtime) {
        long min = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = sdf.parse(nowtime);
            Date end = sdf.parse(endtime);


            Calendar calst = Calendar.getInstance();
            Calendar caled = Calendar.getInstance();
            calst.setTime(now);
            caled.setTime(end);


            // Example: end 2 days 3 h 15 min after now gives between = 184,500,000 ms, so day1 =
            // 2, hour1 = 3, minute1 = 15 and min = 195; whole days are dropped.
            long between = (end.getTime() - now.getTime());
            long day1 = between / (24 * 3600 * 1000);
            long hour1 = (between / (3600 * 1000) - day1 * 24);
            long minute1 = (between / (60 * 1000) - day1 * 24 * 60 - hour1 * 60);
            // 不足一天部分的分钟数
            min = (hour1 * 60 + minute1);

        } catch (Exception e) {
            // On a parse failure the trace is printed and 0 is returned, the same as for equal
            // times.
            e.printStackTrace();
        }
        return min;
    }

    public String addtimemm(int minute) {
        String result = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar ca = Calendar.getInstance();
            // A negative minute moves the time back.
            ca.add(Calendar.MINUTE, minute);
            Date nowDate = ca.getTime();
            result = simpleDateFormat.format(nowDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String dateToStamp(String s, String geshi) throws ParseException {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(geshi);
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    public String times(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // new Date(x).getTime() gives x back, so the result is the current time in seconds.
        return String.valueOf(new Date(System.currentTimeMillis()/1000).getTime());
    }
}
