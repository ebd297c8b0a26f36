/*
 * One Robolectric test puts store id 10681 in the default preferences and sends two lines through
 * AppLogString and AppLogString2. It then polls s.log.lines until both texts appear and checks how
 * each line is laid out.
 */
package com.sankuai.meituan.meituanwaimaibusiness.utils;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standins.AppSettings;
import standins.StandIns;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The remote log of the app reaches the log server at the app's log_server setting. */
@RunWith(RobolectricTestRunner.class)
public class HttpPostXmlTest {

    @Test
    public void appLogLinesReachTheLogServerWithTheStore() throws Exception {
        StandIns s = StandIns.shared();
        s.reset();
        AppSettings.point(s, RuntimeEnvironment.getApplication());
        // The store id that the log lines must carry between bars, as |10681|.
        RuntimeEnvironment.getApplication().getSharedPreferences("default", 0).edit().putString("login_storie", "10681").commit();

        HttpPostXml.getHttpPostXml().AppLogString("打印机已连接");
        HttpPostXml.getHttpPostXml().AppLogString2("socket已登录", "socket通讯日志");

        // Each round idles the main looper so work posted to it runs, then sleeps 100 ms to give
        // background sends time to arrive.
        for (int i = 0; i < 100 && s.log.lines.toString().indexOf("socket已登录") < 0 || s.log.lines.toString().indexOf("打印机已连接") < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        String lines = s.log.lines.toString();
        // (?s) lets .* cross line breaks. The line must hold |10681|, one field without bars and a
        // timestamp of digits, dashes, spaces and colons. A full-width colon, a space and the
        // message follow.
        assertTrue(lines, lines.matches("(?s).*\\|10681\\|[^|]*\\|[-0-9 :]+： 打印机已连接.*"));
        assertTrue(lines, lines.contains("socket通讯日志|10681|"));
    }
}
