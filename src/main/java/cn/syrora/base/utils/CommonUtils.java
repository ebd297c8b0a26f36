package cn.syrora.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期文本（yyyy-MM-dd）与日期之间的换算
 */
public class CommonUtils {

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
    }

    /**
     * @return the day of date as yyyy-MM-dd
     */
    public static String getTimes(Date date) {
        return format().format(date);
    }

    /**
     * @param field a Calendar field, e.g. Calendar.YEAR, MONTH (0-based) or DAY_OF_MONTH
     * @return that field of the date in text; of today when text is empty or no date
     */
    public static int getTime(String text, int field) {
        Calendar calendar = Calendar.getInstance();
        if (text != null && !text.isEmpty()) {
            try {
                calendar.setTime(format().parse(text));
            } catch (ParseException ignored) {
            }
        }
        return calendar.get(field);
    }
}
