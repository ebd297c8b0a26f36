/*
 * Opens a date picker preset to the given day. When the user confirms, it builds a Date for local
 * midnight of the chosen day and passes it, along with the view that asked, to the listener set
 * through setTimeChoiceLisntenr.
 */
package cn.syrora.base.widget.wheel;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择：弹出预设年月日的日期对话框，选定后回调所选日期和触发的视图
 */
public class TimeChioceUtils {

    public interface TimeChoiceLisntenr {
        void selete(Date date, View view);
    }

    private TimeChoiceLisntenr lisntenr;

    /**
     * Returns a new object on each call, so the listener must be set on the same instance that
     * opens the dialog.
     */
    public static TimeChioceUtils getInstance() {
        return new TimeChioceUtils();
    }

    /**
     * @param month 0-based, as Calendar.MONTH
     */
    public TimeChioceUtils choiceTimeNormal(Context context, final View view, int year, int month, int day) {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int y, int m, int d) {
                Calendar calendar = Calendar.getInstance();
                // Clearing first zeroes the time fields; otherwise the Date would carry the
                // current time of day.
                calendar.clear();
                calendar.set(y, m, d);
                if (lisntenr != null)
                    lisntenr.selete(calendar.getTime(), view);
            }
        }, year, month, day).show();
        return this;
    }

    public void setTimeChoiceLisntenr(TimeChoiceLisntenr lisntenr) {
        this.lisntenr = lisntenr;
    }
}
